package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BookdetailsPresenterClosure7 for the click aspect; state holds listener, view, joinPoint.
 */
public class ExitLeboClickClosure extends AroundClosure {

    public ExitLeboClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args; the captured state must be ordered as these indexes expect, or the casts
        // here throw ClassCastException.
        BookdetailsPresenterClosure7.handleExitLeboClick((BookdetailsPresenterClosure7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
