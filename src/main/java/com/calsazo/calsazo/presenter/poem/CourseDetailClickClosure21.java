/*
 * Wraps a target, clicked View and JoinPoint in the AroundClosure state array; run ignores its
 * arguments, forwards those entries in order to GXCourseDetailPresenterClosure21.performClick and
 * returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class CourseDetailClickClosure21 extends AroundClosure {
    public CourseDetailClickClosure21(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseDetailPresenterClosure21.performClick((GXCourseDetailPresenterClosure21) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
