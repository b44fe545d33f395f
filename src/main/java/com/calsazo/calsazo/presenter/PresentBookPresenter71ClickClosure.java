package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PresentBookPresenterClosure71 for the click aspect; state holds listener, view, joinPoint.
 */
public class PresentBookPresenter71ClickClosure extends AroundClosure {

    public PresentBookPresenter71ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match what the aspect packed. A swapped slot throws
        // ClassCastException here, before the dialog dismissal body runs.
        PresentBookPresenterClosure71.dismissProblemDialog((PresentBookPresenterClosure71) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
