/*
 * Packs a course row click into an AspectJ around closure whose run method unpacks that state and
 * calls PoemClickListener.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemClickClosure extends AroundClosure {
    public PoemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // The state array must hold listener, view and join point in that order, as
        // PoemClickListener.onClick builds it.
        Object[] args = this.state;
        PoemClickListener.handleClick((PoemClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
