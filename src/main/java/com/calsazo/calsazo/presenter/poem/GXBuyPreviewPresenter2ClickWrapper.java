/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * GXBuyPreviewPresenter$2, View and JoinPoint, passes them to dismissProblemDialog, returning
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class GXBuyPreviewPresenter2ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXBuyPreviewPresenter2ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXBuyPreviewPresenter$2.dismissProblemDialog((GXBuyPreviewPresenter$2) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
