/*
 * Holds a listener, a clicked view and a join point, in that array order, and run passes them to
 * HorizonRecycleColumnAdapter$1.handleClick, ignoring run's own arguments and returning null.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HorizonRecycleColumnClickInvoker extends AroundClosure {
    public HorizonRecycleColumnClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HorizonRecycleColumnAdapter$1.handleClick((HorizonRecycleColumnAdapter$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
