/*
 * Keeps a pending click as listener, View and JoinPoint in state; run ignores its argument, calls
 * QuestionAddPicAdapter$1.previewPhoto with those three, returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuestionAddPicFirstClickInvoker extends AroundClosure {
    public QuestionAddPicFirstClickInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        QuestionAddPicAdapter$1.previewPhoto((QuestionAddPicAdapter$1) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
