/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * GXBannerDetailPresenterClosure11, View and JoinPoint, passes them to onClickAdvice and returns
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class GXBannerDetailPresenter11ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXBannerDetailPresenter11ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXBannerDetailPresenterClosure11.onClickAdvice((GXBannerDetailPresenterClosure11) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
