package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of HomeViewPagerPresenterClosure6 for the click aspect; state holds listener, v, joinPoint.
 */
public class HomeViewPagerPresenter6ClickAdvice extends AroundClosure {

    public HomeViewPagerPresenter6ClickAdvice(Object[] state) {
        super(state);
    }

    /**
     * The args array is ignored. The listener, view and join point come from the captured state,
     * in that order, and the casts require it.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeViewPagerPresenterClosure6.onClick_aroundBody0((HomeViewPagerPresenterClosure6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
