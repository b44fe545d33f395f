package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that defers CollectClickHandler.handleClick until the click aspect lets the call
 * through.
 */
public class CollectClickInvoker2 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        // State order is handler, view, join point; casts fail if the caller builds the array
        // differently.
        Object[] args0 = this.state;
        CollectClickHandler.handleClick((CollectClickHandler) args0[0], (View) args0[1], (JoinPoint) args0[2]);
        return null;
    }

    public CollectClickInvoker2(Object[] args) {
        super(args);
    }
}
