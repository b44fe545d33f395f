package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of BookdetailsPresenterClosure63 for the click aspect; state holds listener, view, joinPoint.
 */
public class BookdetailsPresenter$63ClickAdvice extends AroundClosure {

    public BookdetailsPresenter$63ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and uses only the captured state; a state array in another order makes
        // these casts throw.
        BookdetailsPresenterClosure63.onAudioButtonClick((BookdetailsPresenterClosure63) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
