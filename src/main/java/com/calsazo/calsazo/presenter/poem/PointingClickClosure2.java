/*
 * Stores a target, clicked View and JoinPoint as AroundClosure state; run disregards its
 * arguments, calls GXPointingPresenterClosure2.onClickBody with the three entries and returns
 * null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class PointingClickClosure2 extends AroundClosure {
    public PointingClickClosure2(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXPointingPresenterClosure2.onClickBody((GXPointingPresenterClosure2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
