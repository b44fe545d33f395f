/*
 * Holds the state captured by a row tap so that AspectJ around advice can run
 * PoemPlayClickListener's body later; run ignores its args and unpacks that state.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemPlayClickClosure extends AroundClosure {
    public PoemPlayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order must match onClick's array: listener, view, join point.
        PoemPlayClickListener.onClickBody((PoemPlayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
