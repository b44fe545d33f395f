package com.calsazo.calsazo.presenter.poem;

import android.view.View;

/**
 * AspectJ around-closure that sends a click back to shareToWeChat with the listener, view and join
 * point from state.
 */
public class SkuGroupPresenter10ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public SkuGroupPresenter10ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SkuGroupPresenter$10.shareToWeChat((SkuGroupPresenter$10) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
