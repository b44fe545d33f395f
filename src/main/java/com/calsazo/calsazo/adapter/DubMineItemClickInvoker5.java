/*
 * Stores the listener, view and join point as closure state; run ignores its argument and calls
 * DubMineItemListAdapter$5.handleClick with that state.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ closure that runs the original click handler body.
 */
public class DubMineItemClickInvoker5 extends AroundClosure {
    public DubMineItemClickInvoker5(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] objects) {
    	Object[] state = this.state;
    	// The casts need exactly this order and these types in state.
    	DubMineItemListAdapter$5.handleClick((DubMineItemListAdapter$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
