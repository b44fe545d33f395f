package com.calsazo.calsazo.presenter.poem;

import android.view.View;

/**
 * AspectJ around-closure that sends a click back to onClickBody; state holds the listener,
 * the view and the join point.
 */
public class SkuSetConfirmPresenter3ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public SkuSetConfirmPresenter3ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SkuSetConfirmPresenter$3.onClickBody((SkuSetConfirmPresenter$3) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
