package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of SkuVideoDetailPresenterClosure10 for the click aspect; state holds listener, view, joinPoint.
 */
public class SkuVideoDetailPresenter10ClickAdvice extends AroundClosure {

    public SkuVideoDetailPresenter10ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; the body runs with the listener, view and join point held in state,
        // cast back in that order.
        SkuVideoDetailPresenterClosure10.onClickBody((SkuVideoDetailPresenterClosure10) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
