/*
 * AspectJ around-closure whose run calls CopyLinkPosterClickListener.handleClick with the
 * listener, View and JoinPoint held at state indexes 0 to 2, ignoring its argument and returning
 * null.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickHandlerInvoker16 extends AroundClosure
{
    public ClickHandlerInvoker16(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        CopyLinkPosterClickListener.handleClick((CopyLinkPosterClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
