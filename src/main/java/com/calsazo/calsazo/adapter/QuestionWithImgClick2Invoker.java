/*
 * Unpacks the listener, view and join point from its state array, in that order. run forwards them
 * to QuestionWithImgAdapter$2.handleClick and returns null, because the wrapped click returns
 * nothing.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuestionWithImgClick2Invoker extends AroundClosure {
    public QuestionWithImgClick2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] bootstrapArgs) {
        Object[] state = this.state;
        QuestionWithImgAdapter$2.handleClick((QuestionWithImgAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
