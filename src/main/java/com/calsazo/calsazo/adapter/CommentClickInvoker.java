package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that defers CommentClickHandler.handleClick until the click aspect lets the call
 * through.
 */
public class CommentClickInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        // State order is handler, view, join point; casts fail if the caller builds the array
        // differently.
        Object[] args0 = this.state;
        CommentClickHandler.handleClick((CommentClickHandler) args0[0], (View) args0[1], (JoinPoint) args0[2]);
        return null;
    }

    public CommentClickInvoker(Object[] args) {
        super(args);
    }
}
