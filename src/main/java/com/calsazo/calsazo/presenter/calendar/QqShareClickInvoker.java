/*
 * Provides the AspectJ around closure whose run casts its state array to the QQ listener, the view
 * and the join point and passes them to DailyPosterPresenterClosure3.performClick.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QqShareClickInvoker extends AroundClosure {
    public QqShareClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DailyPosterPresenterClosure3.performClick((DailyPosterPresenterClosure3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
