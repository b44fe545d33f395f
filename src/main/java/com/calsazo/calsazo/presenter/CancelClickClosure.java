package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of UserInfoRevisePresenterClosure7x2 for the click aspect; state holds listener, view, joinPoint.
 */
public class CancelClickClosure extends AroundClosure {

    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args; the captured state must be ordered as these indexes expect, or the casts
        // here throw ClassCastException.
        UserInfoRevisePresenterClosure7x2.onClickBody((UserInfoRevisePresenterClosure7x2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
