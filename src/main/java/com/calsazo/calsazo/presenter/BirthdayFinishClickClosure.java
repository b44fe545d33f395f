package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of UserInfoRevisePresenterClosure7x1 for the click aspect; state holds listener, view, joinPoint.
 */
public class BirthdayFinishClickClosure extends AroundClosure {

    public BirthdayFinishClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and uses only the captured state; a state array in another order makes
        // these casts throw.
        UserInfoRevisePresenterClosure7x1.onClickBody((UserInfoRevisePresenterClosure7x1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
