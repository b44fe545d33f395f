package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitRecordViewpagePresenterClosure8 for the click aspect; state holds closure, view, joinPoint.
 */
public class ReadCourseUnitRecordViewpagePresenterClosure8ClickClosure extends AroundClosure {

    public ReadCourseUnitRecordViewpagePresenterClosure8ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The click body runs only when the aspect proceeds. Its three arguments come from state
        // in fixed order, and args are never read.
        ReadCourseUnitRecordViewpagePresenterClosure8.onClickBody((ReadCourseUnitRecordViewpagePresenterClosure8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
