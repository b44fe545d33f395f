/*
 * Closure built by PoemExercisePresenterClosure3.onClick from {this, view, joinPoint}; run ignores
 * its argument array and passes those three state slots, in that order, to onClickBody, returning
 * null.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemExercisePresenter3Closure extends AroundClosure {
    public PoemExercisePresenter3Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PoemExercisePresenterClosure3.onClickBody((PoemExercisePresenterClosure3) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
