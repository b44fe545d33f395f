package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionWithImgAndAudioPresenterClosure5 for the click aspect; state holds listener, view, joinPoint.
 */
public class CloseDialogClickClosure extends AroundClosure {

    public CloseDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and uses only the captured state; a state array in another order makes
        // these casts throw.
        QuestionWithImgAndAudioPresenterClosure5.closeDialogBody((QuestionWithImgAndAudioPresenterClosure5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
