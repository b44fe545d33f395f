/*
 * Keeps a target, a View and a JoinPoint as AroundClosure state; run ignores its arguments, passes
 * the three to GXPointingPresenterClosure5.onClickBody and returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class PointingClickClosure5 extends AroundClosure {
    public PointingClickClosure5(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXPointingPresenterClosure5.onClickBody((GXPointingPresenterClosure5) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
