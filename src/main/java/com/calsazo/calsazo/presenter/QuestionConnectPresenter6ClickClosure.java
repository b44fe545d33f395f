package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionConnectPresenter.6 for the click aspect; state holds closure, v, joinPoint.
 */
public class QuestionConnectPresenter6ClickClosure extends AroundClosure {

    public QuestionConnectPresenter6ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only captured state reaches dismissAndSubmit, never the args array. Its three slots must
        // stay in listener, view, join point order.
        QuestionConnectPresenter$6.dismissAndSubmit((QuestionConnectPresenter$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
