package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitViewpagePresenter.6 for the click aspect; state holds clickListener, v, joinPoint.
 */
public class ReadCourseUnitViewpagePresenter6ClickAdvice extends AroundClosure {

    public ReadCourseUnitViewpagePresenter6ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // runPlayFirst receives the captured listener, view and join point. A mismatched state
        // layout fails at the casts with ClassCastException.
        ReadCourseUnitViewpagePresenter$6.runPlayFirst((ReadCourseUnitViewpagePresenter$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
