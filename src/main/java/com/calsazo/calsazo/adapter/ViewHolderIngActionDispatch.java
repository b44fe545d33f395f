/*
 * Closure whose run takes listener, view and join point from state slots 0 to 2, as filled by
 * ViewHolderIngActionListener.onClick, and calls handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewHolderIngActionDispatch extends AroundClosure {
    public ViewHolderIngActionDispatch(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        ViewHolderIngActionListener.handleClick((ViewHolderIngActionListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
