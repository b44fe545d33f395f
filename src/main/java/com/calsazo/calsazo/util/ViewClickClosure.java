/*
 * Holds a TrackingAspect, a view and a join point so around-advice can run them later. When
 * called, run ignores its own arguments, calls TrackingAspect.onClickAdvice with the stored three
 * and returns null.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure
{

    public ViewClickClosure(Object state[])
    {
        super(state);
    }

    @Override
    public Object run(Object args[])
    {
        Object state[] = this.state;
        TrackingAspect.onClickAdvice((TrackingAspect)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
