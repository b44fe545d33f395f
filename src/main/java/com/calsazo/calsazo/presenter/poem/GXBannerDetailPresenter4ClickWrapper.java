/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * GXBannerDetailPresenterClosure4, View and JoinPoint, passes them to onClickAdvice and returns
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class GXBannerDetailPresenter4ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXBannerDetailPresenter4ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXBannerDetailPresenterClosure4.onClickAdvice((GXBannerDetailPresenterClosure4) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
