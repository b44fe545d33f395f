/*
 * Provides the AspectJ around closure whose run casts its state array to the listener, the view
 * and the join point and passes them to DailyPosterPresenterClosure2.performClick, returning null.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WbShareClickInvoker extends AroundClosure {
    public WbShareClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DailyPosterPresenterClosure2.performClick((DailyPosterPresenterClosure2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
