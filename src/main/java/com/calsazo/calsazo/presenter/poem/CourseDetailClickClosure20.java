/*
 * Stores a target, a View and a JoinPoint as AroundClosure state; run ignores its arguments, casts
 * the three entries and calls GXCourseDetailPresenterClosure20.performClick with them, returning
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class CourseDetailClickClosure20 extends AroundClosure {
    public CourseDetailClickClosure20(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseDetailPresenterClosure20.performClick((GXCourseDetailPresenterClosure20) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
