package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitPlayViewpagePresenterClosure10 for the click aspect; state holds closure, view, joinPoint.
 */
public class ReadCourseUnitPlayViewpagePresenterClosure10ClickClosure extends AroundClosure {

    public ReadCourseUnitPlayViewpagePresenterClosure10ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A cast failure here throws ClassCastException before onClickBody runs. The aspect must
        // pack closure, view and join point in that order.
        ReadCourseUnitPlayViewpagePresenterClosure10.onClickBody((ReadCourseUnitPlayViewpagePresenterClosure10) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
