/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * SkuGroupPresenterClosure12, View and JoinPoint, passes them to shareToWeibo, returning null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class SkuGroupPresenter12ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public SkuGroupPresenter12ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SkuGroupPresenterClosure12.shareToWeibo((SkuGroupPresenterClosure12) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
