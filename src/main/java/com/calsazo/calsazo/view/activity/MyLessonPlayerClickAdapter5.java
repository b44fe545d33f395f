/*
 * Defers a MyLessonPlayerActivity$5 click; run hands the captured instance, View and JoinPoint to
 * the static retryPlayback.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into MyLessonPlayerActivity$5.retryPlayback.
 */
public class MyLessonPlayerClickAdapter5 extends AroundClosure {

    public MyLessonPlayerClickAdapter5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is instance, View, JoinPoint; run's args play no part, and the result is
        // null.
        Object[] captured = this.state;
        MyLessonPlayerActivity$5.retryPlayback(((MyLessonPlayerActivity$5) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
