/*
 * Closure whose state array holds a RepliesAdapter$1, the clicked view and its join point. run
 * passes them to onBookClickAdvice and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepliesClick1Invoker extends AroundClosure {
    public RepliesClick1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] bootstrapArgs) {
        Object[] state = this.state;
        RepliesAdapter$1.onBookClickAdvice((RepliesAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
