/*
 * Closure whose run hands its state, in the order handler, view, join point, to
 * TopicBookItemClickHandler.handleClick and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VerticalClickInvoker extends AroundClosure {
    public VerticalClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        TopicBookItemClickHandler.handleClick((TopicBookItemClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
