package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs the lock click body of BookdetailsPresenterClosure45 for the click aspect; state holds listener, view, lock, joinPoint.
 */
public class BookdetailsPresenter$45ClickAdvice extends AroundClosure {

    public BookdetailsPresenter$45ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 2 holds a boxed boolean that Conversions.booleanValue unboxes, so the join point
        // sits at index 3; args is always ignored.
        BookdetailsPresenterClosure45.handleLockClick((BookdetailsPresenterClosure45) state[0], (View) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
