/*
 * Closure built by PoemExercisePresenterClosure18.onClick from {this, view, joinPoint}; run
 * ignores its argument array and passes those three state slots, in that order, to onClickBody,
 * returning null.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemExercisePresenter18Closure extends AroundClosure {
    public PoemExercisePresenter18Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PoemExercisePresenterClosure18.onClickBody((PoemExercisePresenterClosure18) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
