package com.calsazo.calsazo.view.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs BaseFragment's reload body for the click aspect; state holds the fragment and the join
 * point.
 */
public class BaseFragmentReloadClosure extends AroundClosure {

    public BaseFragmentReloadClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the fragment at 0 and the join point at 1; there is no view.
        Object[] state = this.state;
        BaseFragment.reloadBody((BaseFragment) state[0], (JoinPoint) state[1]);
        // Always null, since the reload body returns nothing.
        return null;
    }
}
