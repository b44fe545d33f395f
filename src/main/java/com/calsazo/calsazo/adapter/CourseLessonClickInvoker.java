/*
 * Closure whose run unpacks its state array as listener, view and join point, in that order, and
 * calls CourseLessonClickListener.onClickAroundBody with them.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 课程单元列表Item点击的切面闭包
 */
public class CourseLessonClickInvoker extends AroundClosure {
    public CourseLessonClickInvoker(Object[] objArray) {
        super(objArray);
    }

    @Override
    public Object run(Object[] objArray) {
        Object[] state = this.state;
        CourseLessonClickListener.onClickAroundBody((CourseLessonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because the body returns nothing.
        return null;
    }
}
