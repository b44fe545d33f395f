package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of UserInfoRevisePresenter.4.2 for the click aspect; state holds listener, view, joinPoint.
 */
public class SexCancelClickClosure extends AroundClosure {

    public SexCancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; state must hold the listener, view and join point in this order, or the
        // casts fail.
        UserInfoRevisePresenter$4$2.onClickBody((UserInfoRevisePresenter$4$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
