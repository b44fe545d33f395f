package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionSharePresenterClosure7 for the click aspect; state holds closure, view, joinPoint.
 */
public class QuestionSharePresenter7ClickAdvice extends AroundClosure {

    public QuestionSharePresenter7ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The click body is reached only through the aspect's proceed. The state order listener,
        // view, join point must match the casts here.
        QuestionSharePresenterClosure7.onClickAroundBody((QuestionSharePresenterClosure7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
