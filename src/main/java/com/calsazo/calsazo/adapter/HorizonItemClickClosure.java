/*
 * Holds the state captured by a horizontal item click so that AspectJ around advice can run that
 * click's body later, through run.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HorizonItemClickClosure extends AroundClosure {
    public HorizonItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args are ignored; the array order set in HorizonItemClickListener.onClick (listener,
        // view, join point) must match these casts.
        HorizonItemClickListener.onClickBody((HorizonItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
