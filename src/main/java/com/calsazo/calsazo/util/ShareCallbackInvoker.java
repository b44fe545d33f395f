/*
 * AroundClosure that casts its three state entries to a listener, a View and a JoinPoint and runs
 * ShareCallbackClickListener.handleClick.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareCallbackInvoker extends AroundClosure {
    public ShareCallbackInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ShareCallbackClickListener.handleClick((ShareCallbackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
