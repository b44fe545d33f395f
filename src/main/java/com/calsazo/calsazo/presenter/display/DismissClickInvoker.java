/*
 * Provides the AspectJ around closure whose run casts its state array to the listener, view and
 * join point and passes them to DialogDismissClickListener.performClick.
 */
package com.calsazo.calsazo.presenter.display;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickInvoker extends AroundClosure {
    public DismissClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialogDismissClickListener.performClick((DialogDismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
