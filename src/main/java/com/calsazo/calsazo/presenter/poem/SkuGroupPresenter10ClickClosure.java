/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * SkuGroupPresenter10ClickWrapper, View and JoinPoint, passes them to shareToWeChat, returning
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class SkuGroupPresenter10ClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public SkuGroupPresenter10ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SkuGroupPresenter10ClickWrapper.shareToWeChat((SkuGroupPresenter10ClickWrapper) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
