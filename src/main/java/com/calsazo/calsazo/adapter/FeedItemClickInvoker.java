/*
 * Closure whose run calls FeedItemClickListener.handleClick with the listener, view and join point
 * stored, in that order, in its state array.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedItemClickInvoker extends AroundClosure {
    public FeedItemClickInvoker(Object[] agrs) {
        super(agrs);
    }

    @Override
    public Object run(Object[] args) {
        // The run parameter is ignored; the state array from the constructor supplies all three
        // values, cast by index.
        Object[] _args = this.state;
        FeedItemClickListener.handleClick(((FeedItemClickListener)_args[0]), ((View)_args[1]), ((JoinPoint)_args[2]));
        return null;
    }
}
