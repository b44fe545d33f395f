/*
 * Wraps a pending PreviewCloseClickListener click as an AspectJ around-closure: run ignores its
 * argument and calls handleClick with the stored listener, view and join point, in that order.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewCloseClickInvoker extends AroundClosure {
    public PreviewCloseClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        PreviewCloseClickListener.handleClick((PreviewCloseClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
