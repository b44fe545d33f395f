/*
 * Around closure for a course-list click. run reads the listener, view and join point from state
 * indexes 0, 1 and 2, calls ReadCourseListAdapter$1.onClickAdvice, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadCourseClickInvoker extends AroundClosure {
    public ReadCourseClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] bootstrapArgs) {
        Object[] state = this.state;
        ReadCourseListAdapter$1.onClickAdvice((ReadCourseListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
