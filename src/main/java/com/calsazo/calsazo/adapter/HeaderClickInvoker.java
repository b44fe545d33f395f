package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that forwards a woven click to ArticleCollectClickListener.handleClick; state order is
 * handler, view, join point.
 */
public class HeaderClickInvoker extends AroundClosure {
    public HeaderClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The casts depend on the state array order; another order fails with ClassCastException.
        ArticleCollectClickListener.handleClick((ArticleCollectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
