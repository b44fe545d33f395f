package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitListPresenterClosure6 for the click aspect; state holds closure, view, joinPoint.
 */
public class ReadCourseUnitListPresenterClosure6ClickClosure extends AroundClosure {

    public ReadCourseUnitListPresenterClosure6ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Args are unused, and the body sees only the state captured at construction. Keep the
        // slots in order: closure, view, join point.
        ReadCourseUnitListPresenterClosure6.onClickBody((ReadCourseUnitListPresenterClosure6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
