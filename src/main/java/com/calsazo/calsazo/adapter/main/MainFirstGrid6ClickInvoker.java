/*
 * Stores a listener, a clicked view and a join point, in that order, and run hands them to
 * MainFirstGridAdapterClosure6.runClick; run's argument array is ignored and null returned.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainFirstGrid6ClickInvoker extends AroundClosure {
    public MainFirstGrid6ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainFirstGridAdapterClosure6.runClick((MainFirstGridAdapterClosure6)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
