/*
 * Around closure for a pocket-reply click. run unpacks state indexes 0 to 2 into
 * RepliesAdapter$2.onBookClickAdvice and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepliesClick2Invoker extends AroundClosure {
    public RepliesClick2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] bootstrapArgs) {
        Object[] state = this.state;
        RepliesAdapter$2.onBookClickAdvice((RepliesAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
