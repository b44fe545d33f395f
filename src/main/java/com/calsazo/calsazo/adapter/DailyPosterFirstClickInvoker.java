/*
 * Closure whose run unpacks its state array as listener, view and join point, in that order, and
 * calls DailyPosterListAdapterFirstClickListener.onClickAroundBody with them, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DailyPosterFirstClickInvoker extends AroundClosure {
    public DailyPosterFirstClickInvoker(Object[] objArray) {
        super(objArray);
    }

    @Override
    public Object run(Object[] objArray) {
        Object[] state = this.state;
        DailyPosterListAdapterFirstClickListener.onClickAroundBody((DailyPosterListAdapterFirstClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
