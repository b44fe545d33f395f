/*
 * AspectJ around-closure whose run calls ShareQqPosterClickListener.handleClick with the listener,
 * View and JoinPoint held at state indexes 0 to 2, ignoring its argument and returning null.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickHandlerInvoker17 extends AroundClosure
{
    public ClickHandlerInvoker17(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        ShareQqPosterClickListener.handleClick((ShareQqPosterClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
