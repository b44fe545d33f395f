/*
 * Wraps a pending MoreTopicBooksClickListener click as an AspectJ around-closure: run ignores its
 * argument and calls handleClick with the stored listener, view and join point, in that order.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoreTopicBooksClickInvoker extends AroundClosure {
    public MoreTopicBooksClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        MoreTopicBooksClickListener.handleClick((MoreTopicBooksClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
