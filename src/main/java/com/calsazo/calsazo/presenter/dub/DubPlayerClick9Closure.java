/*
 * Bridges an around-advice closure to DubPlayerPresenterClosure9.handleClick: run ignores its own
 * args and forwards the three values captured at construction.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body once the click aspect proceeds
public class DubPlayerClick9Closure extends AroundClosure {
    public DubPlayerClick9Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The captured array must hold the listener, the view and the join point at indexes 0 to
        // 2, or the casts and indexing throw.
        DubPlayerPresenterClosure9.handleClick((DubPlayerPresenterClosure9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
