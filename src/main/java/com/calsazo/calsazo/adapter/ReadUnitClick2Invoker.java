/*
 * Wraps a unit-list click in an AspectJ closure. run passes the stored listener, view and join
 * point to ReadUnitListAdapter$2.clickSongdu and then returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadUnitClick2Invoker extends AroundClosure {
    public ReadUnitClick2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] bootstrapArgs) {
        Object[] state = this.state;
        ReadUnitListAdapter$2.clickSongdu((ReadUnitListAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
