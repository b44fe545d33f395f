package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of AudioPoemRecyclePresenterClosure16 for the click aspect; state holds closure, view, clickJoinPoint.
 */
public class AudioPoemRecyclePresenter16ClickAdvice extends AroundClosure {

    public AudioPoemRecyclePresenter16ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and uses only the captured state; a state array ordered differently from
        // these indexes makes the casts throw.
        AudioPoemRecyclePresenterClosure16.onClick_aroundBody36((AudioPoemRecyclePresenterClosure16) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
