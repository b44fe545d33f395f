/*
 * Provides the AspectJ around closure whose run casts its state array to the listener, the view
 * and the join point and passes them to DailyPosterPresenterClosure12.performClick.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WechatMomentsClickInvoker extends AroundClosure {
    public WechatMomentsClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DailyPosterPresenterClosure12.performClick((DailyPosterPresenterClosure12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
