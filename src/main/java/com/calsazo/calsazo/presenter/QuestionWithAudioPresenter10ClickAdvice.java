package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionWithAudioPresenterClosure10 for the click aspect; state holds the listener, the view and the
 * join point.
 */
public class QuestionWithAudioPresenter10ClickAdvice extends AroundClosure {

    public QuestionWithAudioPresenter10ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only captured state feeds the dismiss body, so the args given to run are never read.
        // Slots must stay listener, view, join point.
        QuestionWithAudioPresenterClosure10.dismissDialog_aroundBody0((QuestionWithAudioPresenterClosure10) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
