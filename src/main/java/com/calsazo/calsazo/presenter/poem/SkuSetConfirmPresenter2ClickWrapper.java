package com.calsazo.calsazo.presenter.poem;

import android.view.View;

/**
 * AspectJ around-closure that sends a click back to onClickBody; state holds the
 * listener, the view and the join point.
 */
public class SkuSetConfirmPresenter2ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public SkuSetConfirmPresenter2ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SkuSetConfirmPresenter$2.onClickBody((SkuSetConfirmPresenter$2) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
