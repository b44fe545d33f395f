/*
 * Closure for a unit-list click. run casts state[0] to the listener, state[1] to the view and
 * state[2] to the join point, calls ReadUnitListAdapter$1.clickUnit, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadUnitClick1Invoker extends AroundClosure {
    public ReadUnitClick1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] bootstrapArgs) {
        Object[] state = this.state;
        ReadUnitListAdapter$1.clickUnit((ReadUnitListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
