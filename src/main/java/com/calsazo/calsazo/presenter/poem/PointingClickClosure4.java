/*
 * Wraps a target, clicked View and JoinPoint in the AroundClosure state; run disregards its
 * arguments, casts them, calls GXPointingPresenterClosure4.onClickBody and returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class PointingClickClosure4 extends AroundClosure {
    public PointingClickClosure4(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXPointingPresenterClosure4.onClickBody((GXPointingPresenterClosure4) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
