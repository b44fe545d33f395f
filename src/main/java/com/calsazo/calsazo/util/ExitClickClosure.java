/*
 * Holds a click listener, the clicked view and a join point so AspectJ around-advice can run the
 * exit click later. When called, run ignores its own arguments, passes the three stored values to
 * ExitDialogClickListener.handleCancelClick and returns null.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExitClickClosure extends AroundClosure
{

    public ExitClickClosure(Object state[])
    {
        super(state);
    }

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        ExitDialogClickListener.handleCancelClick((ExitDialogClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
