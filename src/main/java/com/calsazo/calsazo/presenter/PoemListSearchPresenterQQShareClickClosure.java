package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PoemListSearchPresenterClosure2 for the click aspect; state holds outer, v, joinPoint.
 */
public class PoemListSearchPresenterQQShareClickClosure extends AroundClosure {

    public PoemListSearchPresenterQQShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PoemListSearchPresenterClosure2.handleClick((PoemListSearchPresenterClosure2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
