/*
 * Closure whose run unpacks the array built in ViewHolderEdCheckListener.onClick as listener, view
 * and join point, then calls handleCheck. The slot order in both places must match or the casts
 * fail.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewHolderEdCheckDispatch extends AroundClosure {
    public ViewHolderEdCheckDispatch(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        ViewHolderEdCheckListener.handleCheck((ViewHolderEdCheckListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
