/*
 * Holds a listener, a clicked view and a join point, in that array order, and run passes them to
 * MainBookListAdapter$1.onClickBody, ignoring its own arguments and returning null.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainBookListClickInvoker extends AroundClosure {
    public MainBookListClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainBookListAdapter$1.onClickBody((MainBookListAdapter$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
