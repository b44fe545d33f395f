package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of StorySpeakPresenterClosure6 for the click aspect; state holds listener, v, joinPoint.
 */
public class StorySpeakPresenter6Proceed extends AroundClosure {

    public StorySpeakPresenter6Proceed(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point and must match the array handed in. args
        // is ignored, and the click body returns nothing.
        StorySpeakPresenterClosure6.handleDialogClick((StorySpeakPresenterClosure6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
