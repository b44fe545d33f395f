/*
 * Closure that calls SharePopWindow.dispatchClick. It casts its state back to the popup, the view
 * and the join point in the order onClick packed them.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包：执行分享弹窗的点击逻辑
 */
public class SharePopWindowInvoker extends AroundClosure {
    public SharePopWindowInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        SharePopWindow.dispatchClick((SharePopWindow) state[0],
                (View) state[1], (JoinPoint) state[2]);
        // Null is returned because the intercepted click handler returns void.
        return null;
    }
}
