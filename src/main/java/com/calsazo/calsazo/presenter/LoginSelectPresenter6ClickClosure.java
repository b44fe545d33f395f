package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of LoginSelectPresenter.6 for the click aspect; state holds span, view, joinPoint.
 */
public class LoginSelectPresenter6ClickClosure extends AroundClosure {

    public LoginSelectPresenter6ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginSelectPresenter$6.onClickBody((LoginSelectPresenter$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
