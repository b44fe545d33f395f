/*
 * Around closure whose state holds a PicItemClickListener, its clicked View and the join point, in
 * that order. run ignores its own arguments, passes the saved state to
 * PicItemClickListener.onClickBody and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

public class PicClickDispatcher extends org.aspectj.runtime.internal.AroundClosure {
    public PicClickDispatcher(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] savedState = this.state;
        PicItemClickListener.onClickBody((PicItemClickListener) savedState[0], (View) savedState[1], (org.aspectj.lang.JoinPoint) savedState[2]);
        return null;
    }
}
