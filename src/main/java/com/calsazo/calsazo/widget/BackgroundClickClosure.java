/*
 * Holds the listener, the clicked view and the join point as its state, and when run passes them
 * in that order to the background listener's click handler.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackgroundClickClosure extends AroundClosure {
    public BackgroundClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackgroundClickListener.handleClick((BackgroundClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
