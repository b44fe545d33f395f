package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of HomeViewPagerPresenterClosure4 for the click aspect; state holds listener, v, joinPoint.
 */
public class HomeViewPagerPresenter4ClickAdvice extends AroundClosure {

    public HomeViewPagerPresenter4ClickAdvice(Object[] state) {
        super(state);
    }

    /**
     * The args array is ignored. The listener, view and join point come from the captured state,
     * in that order, and the casts require it.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeViewPagerPresenterClosure4.onClick_aroundBody0((HomeViewPagerPresenterClosure4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
