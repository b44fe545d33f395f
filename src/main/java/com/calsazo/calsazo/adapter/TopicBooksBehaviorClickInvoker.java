/*
 * Closure that calls TopicBooksBehaviorItemClickHandler.handleClick with its state unpacked as
 * handler, view and join point, ignoring run's arguments and returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicBooksBehaviorClickInvoker extends AroundClosure {
    public TopicBooksBehaviorClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        TopicBooksBehaviorItemClickHandler.handleClick((TopicBooksBehaviorItemClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
