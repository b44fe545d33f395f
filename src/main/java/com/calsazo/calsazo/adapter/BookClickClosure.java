/*
 * AspectJ closure whose run method takes the listener, clicked view and join point from state
 * slots 0, 1 and 2, passes them to BookItemClickListener.onClickBody and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BookClickClosure extends AroundClosure {
    public BookClickClosure(Object[] vars) {
        super(vars);
    }

    @Override
    public Object run(Object[] idObj) {
        BookItemClickListener.onClickBody(((BookItemClickListener) this.state[0]), (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
