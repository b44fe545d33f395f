/*
 * Holds a target object, a clicked View and a JoinPoint in the AroundClosure state array; run
 * ignores its arguments, passes those three to GXCourseDetailPresenterClosure11.performClick and
 * returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class CourseDetailClickClosure11 extends AroundClosure {
    public CourseDetailClickClosure11(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseDetailPresenterClosure11.performClick((GXCourseDetailPresenterClosure11) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
