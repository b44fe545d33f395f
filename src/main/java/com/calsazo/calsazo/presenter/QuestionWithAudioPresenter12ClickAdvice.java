package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionWithAudioPresenterClosure12 for the click aspect; state holds the listener, the view and the
 * join point.
 */
public class QuestionWithAudioPresenter12ClickAdvice extends AroundClosure {

    public QuestionWithAudioPresenter12ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Proceed always returns null to the advice. The three state slots are cast in the fixed
        // order listener, view, join point.
        QuestionWithAudioPresenterClosure12.dismissDialog_aroundBody0((QuestionWithAudioPresenterClosure12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
