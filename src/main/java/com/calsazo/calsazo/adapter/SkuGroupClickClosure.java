package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect calls to run SkuGroupListAdapter$1.handleClick with the
 * saved state.
 */
public class SkuGroupClickClosure extends AroundClosure {
    public SkuGroupClickClosure(Object[] vars) {
        super(vars);
    }

    @Override
    public Object run(Object[] idObj) {
        // Expects the state array as listener, view and join point, in that order.
        SkuGroupListAdapter$1.handleClick(((SkuGroupListAdapter$1) this.state[0]), (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
