/*
 * Holds a click listener, the clicked view and a join point so AspectJ around-advice can run the
 * retry click later. When called, run ignores its own arguments, passes the three stored values to
 * RetryDialogClickListener.handleRetryClick and returns null.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RetryClickClosure extends AroundClosure
{

    public RetryClickClosure(Object state[])
    {
        super(state);
    }

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        RetryDialogClickListener.handleRetryClick((RetryDialogClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
