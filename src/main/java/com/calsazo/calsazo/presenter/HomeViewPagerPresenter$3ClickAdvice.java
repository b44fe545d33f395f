package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of HomeViewPagerPresenter.3 for the click aspect; state holds listener, view, joinPoint.
 */
public class HomeViewPagerPresenter$3ClickAdvice extends AroundClosure {

    public HomeViewPagerPresenter$3ClickAdvice(Object[] state) {
        super(state);
    }

    /**
     * The args array is ignored. The listener, view and join point come from the captured state,
     * in that order, and the casts require it.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeViewPagerPresenter$3.closeBabyDialogAdvice((HomeViewPagerPresenter$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
