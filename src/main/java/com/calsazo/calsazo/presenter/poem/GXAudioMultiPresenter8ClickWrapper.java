package com.calsazo.calsazo.presenter.poem;

import android.view.View;

/**
 * AspectJ around-closure that sends a click back to handleSubmitClick with the listener, view and
 * join point from state.
 */
public class GXAudioMultiPresenter8ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXAudioMultiPresenter8ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXAudioMultiPresenterClosure8.handleSubmitClick((GXAudioMultiPresenterClosure8) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
