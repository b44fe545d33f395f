/*
 * AspectJ around closure: run ignores its arguments, passes state slots 0 to 2 as listener, view
 * and join point to AnswerItemClickListener.handleClick, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickInvoker extends AroundClosure {
    public ViewClickInvoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        AnswerItemClickListener.handleClick((AnswerItemClickListener)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }
}
