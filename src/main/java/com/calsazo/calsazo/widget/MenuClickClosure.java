/*
 * Carries the menu listener, the clicked view and the join point as state, and when run passes
 * them in that order to the menu listener's handler.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MenuClickClosure extends AroundClosure {
    public MenuClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MenuClickListener.handleClick((MenuClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
