package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QuestionSelectImageTextRetryClickListener for the click aspect; state holds this_, v, joinPoint.
 */
public class QuestionSelectImageTextPresenter8ClickClosure extends AroundClosure {

    public QuestionSelectImageTextPresenter8ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // This closure calls onClick_aroundBody2, not aroundBody0. State still holds listener,
        // view and join point, and args are ignored.
        QuestionSelectImageTextRetryClickListener.onClick_aroundBody2((QuestionSelectImageTextRetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
