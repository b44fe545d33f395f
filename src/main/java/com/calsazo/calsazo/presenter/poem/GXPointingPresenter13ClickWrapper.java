package com.calsazo.calsazo.presenter.poem;

import android.view.View;

/**
 * AspectJ around-closure that sends a click back to onClickBody with the listener, view and join
 * point from state.
 */
public class GXPointingPresenter13ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXPointingPresenter13ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXPointingPresenterClosure13.onClickBody((GXPointingPresenterClosure13) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
