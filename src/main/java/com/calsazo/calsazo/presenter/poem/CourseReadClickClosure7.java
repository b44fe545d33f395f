/*
 * Holds a target, a clicked View and a JoinPoint as inherited state; run disregards its arguments,
 * forwards them to GXCourseReadPresenterClosure7.confirmCancelAdvice and returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class CourseReadClickClosure7 extends AroundClosure {
    public CourseReadClickClosure7(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseReadPresenterClosure7.confirmCancelAdvice((GXCourseReadPresenterClosure7) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
