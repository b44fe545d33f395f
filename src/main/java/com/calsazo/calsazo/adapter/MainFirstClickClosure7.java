/*
 * Its run passes the stored MainFirstAdapterClosure8, clicked view and join point, read from state
 * in that order, to MainFirstAdapterClosure8.onClickBody and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainFirstClickClosure7 extends AroundClosure {
    public MainFirstClickClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        MainFirstAdapterClosure8.onClickBody((MainFirstAdapterClosure8) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
