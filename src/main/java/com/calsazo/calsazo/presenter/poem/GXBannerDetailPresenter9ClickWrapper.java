/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * GXBannerDetailPresenterClosure9, View and JoinPoint, passes them to onClickAdvice and returns
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class GXBannerDetailPresenter9ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXBannerDetailPresenter9ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXBannerDetailPresenterClosure9.onClickAdvice((GXBannerDetailPresenterClosure9) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
