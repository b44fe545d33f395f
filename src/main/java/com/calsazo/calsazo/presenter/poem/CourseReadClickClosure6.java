/*
 * Stores a target, View and JoinPoint as AroundClosure state; run ignores its arguments, casts the
 * three entries, calls GXCourseReadPresenterClosure6.closeCancelRecordAdvice with them and returns
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class CourseReadClickClosure6 extends AroundClosure {
    public CourseReadClickClosure6(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseReadPresenterClosure6.closeCancelRecordAdvice((GXCourseReadPresenterClosure6) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
