/*
 * AspectJ around-closure whose run takes handler, view and join point from its state array, in
 * that order, and calls ArticleTitleClickHandler.onClickAdvice, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleTitleClickInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] args0 = this.state;
        ArticleTitleClickHandler.onClickAdvice((ArticleTitleClickHandler) args0[0], (View) args0[1], (JoinPoint) args0[2]);
        return null;
    }

    public ArticleTitleClickInvoker(Object[] args) {
        super(args);
    }
}
