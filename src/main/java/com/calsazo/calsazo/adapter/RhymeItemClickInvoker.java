/*
 * Closure for a rhyme-word click. run reads the listener, view and join point from its state
 * array, calls RhymeItemAdapter$1.onItemClickAdvice, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RhymeItemClickInvoker extends AroundClosure {
    public RhymeItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] bootstrapArgs) {
        Object[] state = this.state;
        RhymeItemAdapter$1.onItemClickAdvice((RhymeItemAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
