package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect calls to run SkuSetBuyListAdapter$1.handleClick with the
 * saved state.
 */
public class SkuSetBuyClickClosure extends AroundClosure {
    public SkuSetBuyClickClosure(Object[] vars) {
        super(vars);
    }

    @Override
    public Object run(Object[] idObj) {
        // Expects the state array as listener, view and join point, in that order.
        SkuSetBuyListAdapter$1.handleClick(((SkuSetBuyListAdapter$1) this.state[0]), (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
