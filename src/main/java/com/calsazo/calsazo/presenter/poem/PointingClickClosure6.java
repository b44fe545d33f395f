/*
 * Stores a target, a clicked View and a JoinPoint in inherited state; run disregards its
 * arguments, forwards them to GXPointingPresenterClosure6.onClickBody and returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class PointingClickClosure6 extends AroundClosure {
    public PointingClickClosure6(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXPointingPresenterClosure6.onClickBody((GXPointingPresenterClosure6) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
