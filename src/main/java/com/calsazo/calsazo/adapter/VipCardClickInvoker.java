/*
 * Around-closure whose run unpacks its state array as a VipCardItemClickHandler, a View and a
 * JoinPoint and passes them to VipCardItemClickHandler.handleClick, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipCardClickInvoker extends AroundClosure {
    public VipCardClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] args0 = this.state;
        VipCardItemClickHandler.handleClick((VipCardItemClickHandler) args0[0], (View) args0[1], (JoinPoint) args0[2]);
        return null;
    }
}
