/*
 * Holds a click as listener, View and JoinPoint in that state order; run ignores its argument,
 * calls PoemReadListClickListener2.onClickBody with them, returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadListClickInvoker2 extends AroundClosure {
    public ReadListClickInvoker2(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        PoemReadListClickListener2.onClickBody((PoemReadListClickListener2) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
