package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ClockInPresenterClosure3 for the click aspect; state holds listener, view, joinPoint.
 */
public class ClockInPresenter3ClickAdvice extends AroundClosure {

    public ClockInPresenter3ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args; the captured state must be ordered as these indexes expect, or the casts
        // here throw ClassCastException.
        ClockInPresenterClosure3.onClickBody((ClockInPresenterClosure3) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
