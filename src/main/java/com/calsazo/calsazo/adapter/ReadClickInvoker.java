package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that defers ReadClickHandler.handleClick until the click aspect lets the call through.
 */
public class ReadClickInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        // State order is handler, view, join point, matching the constructor array.
        Object[] args0 = this.state;
        ReadClickHandler.handleClick((ReadClickHandler) args0[0], (View) args0[1], (JoinPoint) args0[2]);
        return null;
    }

    public ReadClickInvoker(Object[] args) {
        super(args);
    }
}
