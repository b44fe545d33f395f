/*
 * Adapts a PlanStepClickListener tap to an AspectJ AroundClosure: run ignores its params and
 * unpacks the constructor's array, in the order listener, view, join point, into handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlanStepClickRunner extends AroundClosure {

    public PlanStepClickRunner(Object[] _args) {
        super(_args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        PlanStepClickListener.handleClick((PlanStepClickListener)args[0] ,(View)args[1],(JoinPoint)args[2]);
        return null;
    }
}
