/*
 * Around closure whose state holds a SelectImageOptionClickListener, the clicked View and the join
 * point, in that order. run ignores its arguments, calls onClickBody with the saved state and
 * returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class SelectImageOptionDispatcher extends org.aspectj.runtime.internal.AroundClosure {
    public SelectImageOptionDispatcher(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] savedState = this.state;
        SelectImageOptionClickListener.onClickBody((SelectImageOptionClickListener) savedState[0], (View) savedState[1], (org.aspectj.lang.JoinPoint) savedState[2]);
        return null;
    }
}
