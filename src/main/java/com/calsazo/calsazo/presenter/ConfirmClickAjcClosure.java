package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of AudioPoemRecyclePresenterClosure8 for the click aspect; state holds closure, view, joinPoint.
 */
public class ConfirmClickAjcClosure extends AroundClosure {

    public ConfirmClickAjcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and uses only the captured state; a state array in another order makes
        // these casts throw.
        AudioPoemRecyclePresenterClosure8.onClick_aroundBody0((AudioPoemRecyclePresenterClosure8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
