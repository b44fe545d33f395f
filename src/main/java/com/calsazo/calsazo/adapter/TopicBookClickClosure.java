/*
 * Hands a saved TopicBookListAdapter$1 click to that class's static onClickAdvice.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of the click aspect for TopicBookListAdapter$1: runs its click body.
 */
public class TopicBookClickClosure extends AroundClosure {
    public TopicBookClickClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and reads the constructor's array: listener, view and join point in slots 0, 1
     * and 2, or a cast throws. It always returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TopicBookListAdapter$1.onClickAdvice((TopicBookListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
