package com.calsazo.calsazo.view.fragment;

import android.view.View;

/**
 * Closure the click aspect calls to run onClickBody with its stored fragment, view and join point.
 */
public class FavorItemFragmentClick extends org.aspectj.runtime.internal.AroundClosure {
    public FavorItemFragmentClick(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        FavorItemFragment.onClickBody((FavorItemFragment) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
