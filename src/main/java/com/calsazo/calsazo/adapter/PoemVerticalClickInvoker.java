/*
 * Stores a pending click as listener, View and JoinPoint; run ignores its own argument, passes the
 * stored three to PoemVerticalListAdapter$1.trackClick and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemVerticalClickInvoker extends AroundClosure {
    public PoemVerticalClickInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        PoemVerticalListAdapter$1.trackClick((PoemVerticalListAdapter$1) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
