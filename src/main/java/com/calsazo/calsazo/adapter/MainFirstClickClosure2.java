/*
 * On run, casts its three state entries to MainFirstAdapterClosure5, View and JoinPoint and passes
 * them in that order to MainFirstAdapterClosure5.onClickBody, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainFirstClickClosure2 extends AroundClosure {
    public MainFirstClickClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        MainFirstAdapterClosure5.onClickBody((MainFirstAdapterClosure5) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
