/*
 * Packs a play-list row click into an AspectJ around closure whose run method unpacks that state
 * and calls PlayListItemClickListener.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayListClickClosure2 extends AroundClosure {
    public PlayListClickClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        // state is the constructor array, read in a fixed order: listener, clicked view, join
        // point.
        Object[] args = this.state;
        PlayListItemClickListener.handleClick((PlayListItemClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }
}
