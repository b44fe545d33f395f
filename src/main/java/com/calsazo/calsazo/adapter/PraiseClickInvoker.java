package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that defers PraiseClickHandler.handleClick until the click aspect lets the call
 * through.
 */
public class PraiseClickInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        // State order is handler, view, join point, matching the array given to the constructor.
        Object[] args0 = this.state;
        PraiseClickHandler.handleClick((PraiseClickHandler) args0[0], (View) args0[1], (JoinPoint) args0[2]);
        return null;
    }

    public PraiseClickInvoker(Object[] args) {
        super(args);
    }
}
