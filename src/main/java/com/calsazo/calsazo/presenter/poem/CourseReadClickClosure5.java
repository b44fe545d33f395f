/*
 * Keeps a target, a clicked View and a JoinPoint in the AroundClosure state; run ignores its
 * arguments, passes them to GXCourseReadPresenterClosure5.dismissNetErrorAdvice and returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class CourseReadClickClosure5 extends AroundClosure {
    public CourseReadClickClosure5(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseReadPresenterClosure5.dismissNetErrorAdvice((GXCourseReadPresenterClosure5) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
