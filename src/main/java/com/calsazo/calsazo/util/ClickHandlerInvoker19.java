/*
 * AspectJ around-closure whose run calls ShareOptionFirstClickListener.handleClick with the
 * listener, View and JoinPoint held at state indexes 0 to 2, ignoring its argument and returning
 * null.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickHandlerInvoker19 extends AroundClosure
{
    public ClickHandlerInvoker19(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        ShareOptionFirstClickListener.handleClick((ShareOptionFirstClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
