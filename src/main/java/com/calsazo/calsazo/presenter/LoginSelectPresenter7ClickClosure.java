package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of LoginSelectPresenterClosure7 for the click aspect; state holds target, view, joinPoint.
 */
public class LoginSelectPresenter7ClickClosure extends AroundClosure {

    public LoginSelectPresenter7ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginSelectPresenterClosure7.onClickBody((LoginSelectPresenterClosure7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
