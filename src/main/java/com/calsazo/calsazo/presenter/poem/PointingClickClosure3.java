/*
 * Holds a target, a View and a JoinPoint in inherited state; run ignores its arguments, forwards
 * state[0] to state[2] to GXPointingPresenterClosure3.onClickBody and returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class PointingClickClosure3 extends AroundClosure {
    public PointingClickClosure3(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXPointingPresenterClosure3.onClickBody((GXPointingPresenterClosure3) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
