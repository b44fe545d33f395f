/*
 * Wraps a PoemExercisePresenter$17 click for AspectJ around advice: run ignores its argument array
 * and calls dismissDialogAndShareWx with the listener, view and join point held in state,
 * returning null.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemExercisePresenter17Closure extends AroundClosure {
    public PoemExercisePresenter17Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PoemExercisePresenter$17.dismissDialogAndShareWx((PoemExercisePresenter$17) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
