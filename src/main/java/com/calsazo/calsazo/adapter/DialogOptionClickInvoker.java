/*
 * Closure whose run unpacks its state array as listener, view and join point, in that order, and
 * calls DialogOptionListAdapterClickListener.onClickAroundBody with them, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogOptionClickInvoker extends AroundClosure {
    public DialogOptionClickInvoker(Object[] objArray) {
        super(objArray);
    }

    @Override
    public Object run(Object[] objArray) {
        Object[] state = this.state;
        DialogOptionListAdapterClickListener.onClickAroundBody((DialogOptionListAdapterClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
