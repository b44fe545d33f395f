/*
 * Stores a ViewClickListener1 click (listener, View, JoinPoint) and replays it through the static
 * onClickAdvice when run is called.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into ViewClickListener1.onClickAdvice.
 */
public class BaseActivity1ClickInvoker extends AroundClosure {

    public BaseActivity1ClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Only the constructor's state feeds the call; run's own args are unused, and a wrongly
        // ordered state array fails at the casts.
        Object[] captured = this.state;
        ViewClickListener1.onClickAdvice(((ViewClickListener1) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
