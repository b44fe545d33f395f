/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * SkuGroupPresenterClosure2, View and JoinPoint, passes them to shareToQq, returning null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class SkuGroupPresenter2ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public SkuGroupPresenter2ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SkuGroupPresenterClosure2.shareToQq((SkuGroupPresenterClosure2) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
