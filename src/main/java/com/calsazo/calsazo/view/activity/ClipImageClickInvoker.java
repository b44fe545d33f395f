/*
 * Wraps a call to ClipImageActivity.handleClick as an AspectJ around closure whose state array
 * carries the arguments for that call.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ closure that runs ClipImageActivity's click handler with the captured state.
public class ClipImageClickInvoker extends AroundClosure {
    public ClipImageClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // Reads the captured state as activity, view and join point, in that order, then returns
        // null after the call.
        ClipImageActivity.handleClick((ClipImageActivity) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
