/*
 * Holds a MyLessonPlayerActivity$4 click and, on run, calls the static adviseOnClick with the
 * saved instance, View and JoinPoint.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into MyLessonPlayerActivity$4.adviseOnClick.
 */
public class MyLessonPlayerClickAdapter4 extends AroundClosure {

    public MyLessonPlayerClickAdapter4(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must be a MyLessonPlayerActivity$4; run ignores its args and returns null after
        // the body.
        Object[] captured = this.state;
        MyLessonPlayerActivity$4.adviseOnClick(((MyLessonPlayerActivity$4) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
