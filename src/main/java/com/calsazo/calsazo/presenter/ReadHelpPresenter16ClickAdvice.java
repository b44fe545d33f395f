package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ReadHelpPresenterClosure16 for the click aspect; state holds listener, view, joinPoint.
 */
public class ReadHelpPresenter16ClickAdvice extends AroundClosure {

    public ReadHelpPresenter16ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body runs once per proceed call and never at all if the aspect skips proceed. The
        // args passed to run are ignored.
        ReadHelpPresenterClosure16.onClickBody((ReadHelpPresenterClosure16) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
