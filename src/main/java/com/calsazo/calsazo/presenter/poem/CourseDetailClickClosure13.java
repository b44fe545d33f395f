/*
 * Keeps the target, clicked View and JoinPoint in the inherited state array; run disregards its
 * own arguments, passes state[0] to state[2] to GXCourseDetailPresenterClosure13.performClick and
 * returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class CourseDetailClickClosure13 extends AroundClosure {
    public CourseDetailClickClosure13(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseDetailPresenterClosure13.performClick((GXCourseDetailPresenterClosure13) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
