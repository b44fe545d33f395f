package com.calsazo.calsazo.presenter.poem;

import android.view.View;

/**
 * AspectJ around-closure that sends a click back to clickJoinPoint; state holds the listener, the
 * view and the join point.
 */
public class GXCourseDetailPresenter8ClickWrapper extends org.aspectj.runtime.internal.AroundClosure {
    public GXCourseDetailPresenter8ClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GXCourseDetailPresenterClosure8.clickJoinPoint((GXCourseDetailPresenterClosure8) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
