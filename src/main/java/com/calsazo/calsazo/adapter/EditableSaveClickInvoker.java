/*
 * Wraps a pending EditableSaveClickListener click as an AspectJ around-closure: run ignores its
 * own argument and calls handleClick with the listener, view and join point stored at
 * construction, in that order.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditableSaveClickInvoker extends AroundClosure {
    public EditableSaveClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        EditableSaveClickListener.handleClick((EditableSaveClickListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
