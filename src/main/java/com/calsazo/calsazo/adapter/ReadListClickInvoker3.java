/*
 * Holds a click as listener, View and JoinPoint in that state order; run ignores its argument,
 * calls PoemReadListClickListener3.onClickBody with them, returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadListClickInvoker3 extends AroundClosure {
    public ReadListClickInvoker3(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        PoemReadListClickListener3.onClickBody((PoemReadListClickListener3) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
