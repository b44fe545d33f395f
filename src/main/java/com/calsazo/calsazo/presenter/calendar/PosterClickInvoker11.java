/*
 * Provides the AspectJ around closure whose run unpacks the listener, view and join point from its
 * state array, in that order, passes them to DailyPosterPresenterClosure11.onClickAdvice, and
 * returns null.
 */
package com.calsazo.calsazo.presenter.calendar;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PosterClickInvoker11 extends AroundClosure {
    public PosterClickInvoker11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DailyPosterPresenterClosure11.onClickAdvice((DailyPosterPresenterClosure11) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
