/*
 * Carries one click on to LoginRequiredAction3ClickListener.handleClick, using the listener, View
 * and JoinPoint that were stored in state when the closure was built.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeAdapterEleventhClickClosure extends AroundClosure {
    public HomeAdapterEleventhClickClosure(Object[] clickObjects) {
        super(clickObjects);
    }

    @Override
    public Object run(Object[] clickObjects) {
        // The casts expect state slots 0, 1 and 2 in that order; the run argument is not used.
        LoginRequiredAction3ClickListener.handleClick((LoginRequiredAction3ClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
