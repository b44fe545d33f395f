/*
 * Keeps the listener, view and join point as closure state and, when run, passes them in that
 * order to CommentClickListener.onClickBody, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentClickAdvice extends AroundClosure {
    public CommentClickAdvice(Object[] methodArgs) {
        super(methodArgs);
    }

    @Override
    public Object run(Object[] states) {
        Object[] methodArgs = this.state;
        CommentClickListener.onClickBody((CommentClickListener) methodArgs[0], (View) methodArgs[1], (JoinPoint) methodArgs[2]);
        return null;
    }
}
