/*
 * Closure the click aspect runs to call ParentClassBehaviorFragment.handleItemClick, taking
 * fragment, view and join point from state indexes 0, 1 and 2 rather than from run's argument, and
 * returning null.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

public class ParentClassBehaviorFragmentClick extends org.aspectj.runtime.internal.AroundClosure {
    public ParentClassBehaviorFragmentClick(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        ParentClassBehaviorFragment.handleItemClick((ParentClassBehaviorFragment) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
