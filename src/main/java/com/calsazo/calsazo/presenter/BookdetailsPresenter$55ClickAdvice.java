package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BookdetailsPresenterClosure55 for the click aspect; state holds listener, view, joinPoint.
 */
public class BookdetailsPresenter$55ClickAdvice extends AroundClosure {

    public BookdetailsPresenter$55ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and uses only the captured state; a state array in another order makes
        // these casts throw.
        BookdetailsPresenterClosure55.onWechatShareClick((BookdetailsPresenterClosure55) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
