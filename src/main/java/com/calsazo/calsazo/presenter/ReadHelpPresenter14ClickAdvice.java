package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadHelpPresenterClosure14 for the click aspect; state holds listener, view, joinPoint.
 */
public class ReadHelpPresenter14ClickAdvice extends AroundClosure {

    public ReadHelpPresenter14ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Proceed always yields null to the aspect. The state slots must stay listener, view, join
        // point to match these casts.
        ReadHelpPresenterClosure14.onClickBody((ReadHelpPresenterClosure14) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
