package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadPayInfoPresenterClosure17 for the click aspect; state holds listener, view, joinPoint.
 */
public class ReadPayInfoPresenter17ClickAdvice extends AroundClosure {

    public ReadPayInfoPresenter17ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; the body runs with the listener, view and join point held in state,
        // cast back in that order.
        ReadPayInfoPresenterClosure17.onClickBody((ReadPayInfoPresenterClosure17) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
