/*
 * Closure that calls PublishDialogMenuClickListener.dispatchClick. It casts its state back to the
 * listener, the view and the join point in the order onClick packed them.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包：执行菜单按钮的点击逻辑
 */
public class PublishDialogMenuInvoker extends AroundClosure {
    public PublishDialogMenuInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        PublishDialogMenuClickListener.dispatchClick((PublishDialogMenuClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        // Null is returned because the intercepted click handler returns void.
        return null;
    }
}
