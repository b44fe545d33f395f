/*
 * AspectJ around-closure whose run ignores its args, casts state[0], state[1] and state[2] to
 * GXQuestionSelectPresenter$1, View and JoinPoint, passes them to handleClick, returning null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

public class GXQuestionSelectPresenter1ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXQuestionSelectPresenter1ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXQuestionSelectPresenter$1.handleClick((GXQuestionSelectPresenter$1) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
