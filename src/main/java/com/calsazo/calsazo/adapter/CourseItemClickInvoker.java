/*
 * Closure whose run calls CourseItemClickListener.handleClick with the listener, view and join
 * point stored, in that order, in its state array.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseItemClickInvoker extends AroundClosure {
    public CourseItemClickInvoker(Object[] agrs) {
        super(agrs);
    }

    @Override
    public Object run(Object[] args) {
        // The run parameter is ignored; every value comes from the array given to the constructor,
        // so index 0, 1 and 2 must hold the listener, view and join point.
        Object[] _args = this.state;
        CourseItemClickListener.handleClick(((CourseItemClickListener)_args[0]), ((View)_args[1]), ((JoinPoint)_args[2]));
        return null;
    }
}
