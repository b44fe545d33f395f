/*
 * Holds a target, a View and a JoinPoint as inherited state; run disregards its arguments, calls
 * GXCourseDetailPresenterClosure22.performClick with state[0], state[1] and state[2], and returns
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class CourseDetailClickClosure22 extends AroundClosure {
    public CourseDetailClickClosure22(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseDetailPresenterClosure22.performClick((GXCourseDetailPresenterClosure22) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
