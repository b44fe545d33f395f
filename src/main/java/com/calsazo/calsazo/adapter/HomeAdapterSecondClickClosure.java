/*
 * Carries one click on to BookItemClickListener.onClickBody, using the listener, View and
 * JoinPoint that were stored in state when the closure was built.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeAdapterSecondClickClosure extends AroundClosure {
    public HomeAdapterSecondClickClosure(Object[] clickObjects) {
        super(clickObjects);
    }

    @Override
    public Object run(Object[] clickObjects) {
        // The casts expect state slots 0, 1 and 2 in that order; the run argument is not used.
        BookItemClickListener.onClickBody((BookItemClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
