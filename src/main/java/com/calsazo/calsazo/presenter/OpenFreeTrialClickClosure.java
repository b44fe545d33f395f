package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitListPresenter.4 for the click aspect; state holds listener, view, joinPoint.
 */
public class OpenFreeTrialClickClosure extends AroundClosure {

    public OpenFreeTrialClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReadCourseUnitListPresenter$4.onClickBody((ReadCourseUnitListPresenter$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
