/*
 * Holds the listener, view and join point from a tag click and, when run is called, passes them to
 * GuideTagClickListener.handleTagClick; run's own argument is ignored.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideTagClickInvoker extends AroundClosure {

    public GuideTagClickInvoker(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] data) {
        GuideTagClickListener.handleTagClick((GuideTagClickListener) state[0], (View) state[1], (JoinPoint) state[2]);

        return null;
    }
}
