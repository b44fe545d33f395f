package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of DismissProblemClickListener for the click aspect; state holds listener, view, joinPoint.
 */
public class ProblemDialogClickClosure extends AroundClosure {

    public ProblemDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the fixed order listener, view, join point. Any other packing throws
        // ClassCastException before the dismissal runs.
        DismissProblemClickListener.dismissProblemDialog((DismissProblemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
