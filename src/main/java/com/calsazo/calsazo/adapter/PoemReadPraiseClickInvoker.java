/*
 * Holds a deferred praise click as listener, View and JoinPoint; run ignores its argument, hands
 * the three to PoemReadPraiseClickListener.togglePraise and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemReadPraiseClickInvoker extends AroundClosure {
    public PoemReadPraiseClickInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        PoemReadPraiseClickListener.togglePraise((PoemReadPraiseClickListener) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
