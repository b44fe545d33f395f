package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitRecordViewpagePresenterClosure22 for the click aspect; state holds closure, view, joinPoint.
 */
public class ReadCourseUnitRecordViewpagePresenterClosure22ClickClosure extends AroundClosure {

    public ReadCourseUnitRecordViewpagePresenterClosure22ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Captured state, not args, feeds onClickBody. Reordering the slots in the aspect would
        // throw ClassCastException at these casts.
        ReadCourseUnitRecordViewpagePresenterClosure22.onClickBody((ReadCourseUnitRecordViewpagePresenterClosure22) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
