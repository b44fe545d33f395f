package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionSelectImageTextCancelClickListener for the click aspect; state holds this_, v, joinPoint.
 */
public class QuestionSelectImageTextPresenter7ClickClosure extends AroundClosure {

    public QuestionSelectImageTextPresenter7ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // This closure reads only its captured state, so the args passed to run are ignored. The
        // cancel body receives listener, view and join point in that order.
        QuestionSelectImageTextCancelClickListener.onClick_aroundBody0((QuestionSelectImageTextCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
