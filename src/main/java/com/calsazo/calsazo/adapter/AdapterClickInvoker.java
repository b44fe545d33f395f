/*
 * Wraps a pending click as an AspectJ AroundClosure: run ignores its argument, unpacks the
 * listener, View and JoinPoint from state, calls AdapterClickListener.handleClick, returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdapterClickInvoker extends AroundClosure {
    public AdapterClickInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        AdapterClickListener.handleClick((AdapterClickListener) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
