/*
 * Replays a click on a MyLessonPlayerActivity$3 instance: run passes the captured instance, View
 * and JoinPoint to its static adviseOnClick.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into MyLessonPlayerActivity$3.adviseOnClick.
 */
public class MyLessonPlayerClickAdapter3 extends AroundClosure {

    public MyLessonPlayerClickAdapter3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must be a MyLessonPlayerActivity$3, not the activity itself, or the cast throws
        // ClassCastException.
        Object[] captured = this.state;
        MyLessonPlayerActivity$3.adviseOnClick(((MyLessonPlayerActivity$3) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
