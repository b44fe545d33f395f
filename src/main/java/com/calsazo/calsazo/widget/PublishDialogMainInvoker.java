/*
 * Closure that calls PublishDialogMainClickListener.dispatchClick. It casts its state back to the
 * listener, the view and the join point in the order onClick packed them.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包：执行背景布局的点击逻辑
 */
public class PublishDialogMainInvoker extends AroundClosure {
    public PublishDialogMainInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        PublishDialogMainClickListener.dispatchClick((PublishDialogMainClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        // Null is returned because the intercepted click handler returns void.
        return null;
    }
}
