package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the click body of SkuVideoDetailPresenterClosure21 for the click aspect; state holds listener, view, lock, joinPoint.
 */
public class SkuVideoDetailPresenter21IntProceed extends AroundClosure {

    public SkuVideoDetailPresenter21IntProceed(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[2] arrives boxed, so Conversions.booleanValue unwraps it before the call; args is
        // ignored, and null is returned because the body returns nothing.
        SkuVideoDetailPresenterClosure21.onClickBody((SkuVideoDetailPresenterClosure21) state[0], (View) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
