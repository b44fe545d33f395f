package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of AudioPoemRecyclePresenterClosure13 for the click aspect; state holds closure, view, clickJoinPoint.
 */
public class AudioPoemRecyclePresenter13Proceed extends AroundClosure {

    public AudioPoemRecyclePresenter13Proceed(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and uses only the captured state; a state array ordered differently from
        // these indexes makes the casts throw.
        AudioPoemRecyclePresenterClosure13.onClick_aroundBody30((AudioPoemRecyclePresenterClosure13) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
