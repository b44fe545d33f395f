/*
 * AspectJ AroundClosure whose run forwards its saved state to PlayListClickListener.handleClick.
 */
package com.calsazo.calsazo.adapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayListClickClosure extends AroundClosure {
    public PlayListClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array given to the constructor, in the order listener, view, join point,
        // matching what PlayListClickListener builds; the run argument is ignored and null is
        // returned for the void action.
        PlayListClickListener listener = ((PlayListClickListener) this.state[0]);
        PlayListClickListener.handleClick(listener, (android.view.View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }

}
