package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionWithAudioPresenterClosure2 for the click aspect; state holds the listener, the view and the
 * join point.
 */
public class QuestionWithAudioPresenter2ClickAdvice extends AroundClosure {

    public QuestionWithAudioPresenter2ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The dismiss-and-record body runs once per proceed call. Its arguments come solely from
        // captured state, and args are ignored, so order matters.
        QuestionWithAudioPresenterClosure2.dismissDialogAndStartRecording_aroundBody0((QuestionWithAudioPresenterClosure2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
