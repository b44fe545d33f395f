/*
 * Keeps a pending click as listener, View and JoinPoint in state; run ignores its argument, calls
 * QuestionAddPicAdapter$2.pickPhotos with those three, returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuestionAddPicSecondClickInvoker extends AroundClosure {
    public QuestionAddPicSecondClickInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        QuestionAddPicAdapter$2.pickPhotos((QuestionAddPicAdapter$2) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
