/*
 * Wraps a deferred click. run ignores its args, casts state slot 0 to GXPointingActivity and slot
 * 1 to View, calls onViewClicked and returns null.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PointingClickInvoker extends AroundClosure {
    public PointingClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((GXPointingActivity) this.state[0]).onViewClicked((View) this.state[1]);
        return null;
    }
}
