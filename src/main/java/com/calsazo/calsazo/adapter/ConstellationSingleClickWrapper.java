/*
 * AspectJ AroundClosure whose run reads state[0] as a ConstellationSingleAdapter$1, state[1] as
 * the View and state[2] as the JoinPoint, then calls onClick_aroundBody0 with them.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConstellationSingleClickWrapper extends AroundClosure {
    public ConstellationSingleClickWrapper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConstellationSingleAdapter$1.onClick_aroundBody0((ConstellationSingleAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
