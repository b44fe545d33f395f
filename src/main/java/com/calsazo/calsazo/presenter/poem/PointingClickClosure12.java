/*
 * Keeps a target, a View and a JoinPoint in the AroundClosure state array; run ignores its
 * arguments, passes them to GXPointingPresenterClosure12.onClickBody and returns null.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包, 执行原始方法体
public class PointingClickClosure12 extends AroundClosure {
    public PointingClickClosure12(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        GXPointingPresenterClosure12.onClickBody((GXPointingPresenterClosure12) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
