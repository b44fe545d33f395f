package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the click body of ClockInPresenterClosure14 for the click aspect; state holds listener, view, lock, joinPoint.
 */
public class ClockInPresenter14ClickAdvice extends AroundClosure {

    public ClockInPresenter14ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 2 holds a boxed boolean that Conversions.booleanValue unboxes, so the join point
        // moves to index 3; args is ignored.
        ClockInPresenterClosure14.onClickBody((ClockInPresenterClosure14) state[0], (View) state[1], Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
