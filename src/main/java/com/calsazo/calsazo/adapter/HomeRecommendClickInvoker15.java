/*
 * Hands a HomeRecommendAdapterClosure15 click, saved as closure state, to that class's static
 * onClickAdvice.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of the click aspect for HomeRecommendAdapterClosure15: runs its click handler.
 */
public class HomeRecommendClickInvoker15 extends AroundClosure {
    public HomeRecommendClickInvoker15(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and reads the array given to the constructor. Slots 0, 1 and 2 must hold the
     * listener, the view and the join point, or a cast throws. It always returns null.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeRecommendAdapterClosure15.onClickAdvice((HomeRecommendAdapterClosure15) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
