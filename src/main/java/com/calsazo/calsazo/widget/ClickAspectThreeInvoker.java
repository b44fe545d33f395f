/*
 * Closure that forwards a woven click to BackgroundClickListener.dispatchBackgroundClick. It reads
 * the listener, the view and the join point from its state, in that order.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包：执行 BackgroundClickListener 的点击逻辑
 */
public class ClickAspectThreeInvoker extends AroundClosure {
    public ClickAspectThreeInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        BackgroundClickListener.dispatchBackgroundClick((BackgroundClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        // Null is returned because the intercepted click handler returns void.
        return null;
    }
}
