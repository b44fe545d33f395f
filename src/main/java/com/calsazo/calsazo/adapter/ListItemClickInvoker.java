/*
 * Closure whose run passes its stored handler, view and join point, in that state order, to
 * ListItemClickHandler.onClickAdvice and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListItemClickInvoker extends AroundClosure {
    public ListItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ListItemClickHandler.onClickAdvice((ListItemClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
