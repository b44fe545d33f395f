package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionSelectTextTextPresenter.8 for the click aspect; state holds listener, view, joinPoint.
 */
public class QuestionSelectTextTextPresenter$8Click extends AroundClosure {

    public QuestionSelectTextTextPresenter$8Click(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state layout is listener, view, join point. A mismatch throws ClassCastException at
        // these casts before the click body starts.
        QuestionSelectTextTextPresenter$8.onClickBody((QuestionSelectTextTextPresenter$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
