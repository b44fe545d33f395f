package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitRecordViewpagePresenterClosure23 for the click aspect; state holds closure, view, joinPoint.
 */
public class ReadCourseUnitRecordViewpagePresenterClosure23ClickClosure extends AroundClosure {

    public ReadCourseUnitRecordViewpagePresenterClosure23ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Null always goes back to the advice. The state must hold closure, view and join point at
        // indices 0, 1 and 2.
        ReadCourseUnitRecordViewpagePresenterClosure23.onClickBody((ReadCourseUnitRecordViewpagePresenterClosure23) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
