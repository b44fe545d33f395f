package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionWithAudioPresenterClosure9 for the click aspect; state holds the listener, the view and the
 * join point.
 */
public class QuestionWithAudioPresenter9ClickAdvice extends AroundClosure {

    public QuestionWithAudioPresenter9ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 is cast to View and passed through unchanged, including null. The captured join
        // point in slot 2 goes along to the body.
        QuestionWithAudioPresenterClosure9.dismissDialog_aroundBody0((QuestionWithAudioPresenterClosure9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
