/*
 * Keeps a ViewClickListener4 click as a three-element state array and, on run, forwards it to the
 * static onClickAdvice body.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into ViewClickListener4.onClickAdvice.
 */
public class BaseActivity4ClickInvoker extends AroundClosure {

    public BaseActivity4ClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Element order is listener, View, JoinPoint; any other type in a slot makes the cast
        // throw ClassCastException before the body runs.
        Object[] captured = this.state;
        ViewClickListener4.onClickAdvice(((ViewClickListener4) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
