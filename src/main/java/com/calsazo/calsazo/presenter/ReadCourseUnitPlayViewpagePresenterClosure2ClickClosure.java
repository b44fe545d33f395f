package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitPlayViewpagePresenterClosure2 for the click aspect; state holds closure, view, joinPoint.
 */
public class ReadCourseUnitPlayViewpagePresenterClosure2ClickClosure extends AroundClosure {

    public ReadCourseUnitPlayViewpagePresenterClosure2ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Proceed calls onClickBody exactly once with the captured state and always returns null.
        // The args handed to run are ignored entirely.
        ReadCourseUnitPlayViewpagePresenterClosure2.onClickBody((ReadCourseUnitPlayViewpagePresenterClosure2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
