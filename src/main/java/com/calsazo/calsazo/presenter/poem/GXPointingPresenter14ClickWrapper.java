package com.calsazo.calsazo.presenter.poem;

import android.view.View;

/**
 * AspectJ around-closure that sends a click back to onClickBody with the listener, view and join
 * point from state.
 */
public class GXPointingPresenter14ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXPointingPresenter14ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXPointingPresenterClosure14.onClickBody((GXPointingPresenterClosure14) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
