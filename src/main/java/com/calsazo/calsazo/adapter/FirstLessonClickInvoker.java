/*
 * Wraps a pending FirstLessonClickListener click as an AspectJ around-closure: run ignores its
 * argument and calls handleClick with the stored listener, view and join point, in that order.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstLessonClickInvoker extends AroundClosure {
    public FirstLessonClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        FirstLessonClickListener.handleClick((FirstLessonClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
