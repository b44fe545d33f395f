/*
 * Wraps three click values in an AspectJ around-closure so they can be replayed later.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of the click aspect for CategoryListHorizonAdapter$1: runs its click body.
 */
public class CategoryListHorizonAdapter$1$AjcClosure1 extends AroundClosure {
    public CategoryListHorizonAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args and unpacks the array given at construction. That array must hold
        // the listener, the View and the JoinPoint in that order, or the casts fail.
        Object[] state = this.state;
        CategoryListHorizonAdapter$1.onClick_aroundBody0((CategoryListHorizonAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
