package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitViewpagePresenter.7 for the click aspect; state holds clickListener, v, joinPoint.
 */
public class ReadCourseUnitViewpagePresenter7ClickAdvice extends AroundClosure {

    public ReadCourseUnitViewpagePresenter7ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args array is ignored here. runPlaySecond gets state slots 0, 1 and 2 as listener,
        // view and join point.
        ReadCourseUnitViewpagePresenter$7.runPlaySecond((ReadCourseUnitViewpagePresenter$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
