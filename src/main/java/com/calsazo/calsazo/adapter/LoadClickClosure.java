/*
 * Around-closure whose run ignores its arguments and calls LoadClickListener.handleClick with the
 * listener, view and join point stored, in that order, in its state array.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadClickClosure extends AroundClosure {

    public LoadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] params = this.state;
        LoadClickListener.handleClick((LoadClickListener) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
