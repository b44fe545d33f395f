package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadCourseUnitRecordViewpagePresenterClosure11 for the click aspect; state holds closure, view, joinPoint.
 */
public class ReadCourseUnitRecordViewpagePresenterClosure11ClickClosure extends AroundClosure {

    public ReadCourseUnitRecordViewpagePresenterClosure11ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body depends on slot 0 being this exact closure type. The view and join point must
        // follow in slots 1 and 2.
        ReadCourseUnitRecordViewpagePresenterClosure11.onClickBody((ReadCourseUnitRecordViewpagePresenterClosure11) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
