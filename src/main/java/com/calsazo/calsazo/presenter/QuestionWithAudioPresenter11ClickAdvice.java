package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionWithAudioPresenterClosure11 for the click aspect; state holds the listener, the view and the
 * join point.
 */
public class QuestionWithAudioPresenter11ClickAdvice extends AroundClosure {

    public QuestionWithAudioPresenter11ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Dismissing and finishing happens only if the aspect proceeds. A wrongly ordered state
        // array throws ClassCastException here before anything is dismissed.
        QuestionWithAudioPresenterClosure11.dismissDialogAndFinish_aroundBody0((QuestionWithAudioPresenterClosure11) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
