package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionSelectTextTextPresenter.7 for the click aspect; state holds listener, view, joinPoint.
 */
public class QuestionSelectTextTextPresenter$7Click extends AroundClosure {

    public QuestionSelectTextTextPresenter$7Click(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Proceed runs onClickBody once with the captured state and hands null back to the aspect.
        // Args supplied to run are unused.
        QuestionSelectTextTextPresenter$7.onClickBody((QuestionSelectTextTextPresenter$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
