/*
 * Closure that, when run, unpacks the listener, view and join point from state slots 0, 1 and 2
 * and passes them to DubMineItemListClickListener.handleClick. Its run argument is ignored and it
 * always returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProtocolCloseClickTask extends AroundClosure {
    public ProtocolCloseClickTask(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        DubMineItemListClickListener.handleClick((DubMineItemListClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
