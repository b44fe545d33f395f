package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionConnectPresenter.5 for the click aspect; state holds closure, v, joinPoint.
 */
public class QuestionConnectPresenter5ClickClosure extends AroundClosure {

    public QuestionConnectPresenter5ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 must hold the JoinPoint, since the static body takes it as its last parameter. A
        // wrong type throws ClassCastException.
        QuestionConnectPresenter$5.dismissAndFinish((QuestionConnectPresenter$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
