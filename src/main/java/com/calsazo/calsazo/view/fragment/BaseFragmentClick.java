/*
 * Closure the click aspect runs to call BaseFragment.reloadBody with the fragment and join point
 * held at state indexes 0 and 1.
 */
package com.calsazo.calsazo.view.fragment;

public class BaseFragmentClick extends org.aspectj.runtime.internal.AroundClosure {
    public BaseFragmentClick(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argArray) {
        BaseFragment.reloadBody((BaseFragment) this.state[0], (org.aspectj.lang.JoinPoint) this.state[1]);
        return null;
    }
}
