/*
 * Holds the listener, view and join point from a guide page click and, when run is called, passes
 * them to GuidePageClickListener.handleNextClick; run's own argument is ignored.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuidePageClickInvoker extends AroundClosure {

    public GuidePageClickInvoker(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] data) {
        GuidePageClickListener.handleNextClick((GuidePageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
