/*
 * Defers a ViewClickListener3 click; run takes the listener, View and JoinPoint saved in state and
 * calls the static onClickAdvice.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into ViewClickListener3.onClickAdvice.
 */
public class BaseActivity3ClickInvoker extends AroundClosure {

    public BaseActivity3ClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args parameter; a state array shorter than three elements would throw
        // ArrayIndexOutOfBoundsException here.
        Object[] captured = this.state;
        ViewClickListener3.onClickAdvice(((ViewClickListener3) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
