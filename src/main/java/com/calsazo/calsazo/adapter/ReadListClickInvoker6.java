/*
 * Holds the state built by PoemReadListPraiseListener.onClick; run ignores its argument, passes
 * listener, View and JoinPoint to togglePraise, returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadListClickInvoker6 extends AroundClosure {
    public ReadListClickInvoker6(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        PoemReadListPraiseListener.togglePraise((PoemReadListPraiseListener) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
