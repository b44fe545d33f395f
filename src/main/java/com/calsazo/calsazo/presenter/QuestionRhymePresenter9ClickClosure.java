package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionRhymePresenterClosure9 for the click aspect; state holds this_, v, joinPoint.
 */
public class QuestionRhymePresenter9ClickClosure extends AroundClosure {

    public QuestionRhymePresenter9ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The three captured slots are cast in fixed order. If the aspect skips proceed, this body
        // never runs and the click does nothing.
        QuestionRhymePresenterClosure9.onClick_aroundBody0((QuestionRhymePresenterClosure9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
