/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * GXBuyPreviewPresenter$3, View and JoinPoint, passes them to dismissChangeDialog, returning null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class GXBuyPreviewPresenter3ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXBuyPreviewPresenter3ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXBuyPreviewPresenter$3.dismissChangeDialog((GXBuyPreviewPresenter$3) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
