package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of AudioPoemPresenterClosure5 for the click aspect; state holds listener, view, joinPoint.
 */
public class AudioPoemPresenterClickClosure5 extends AroundClosure {

    public AudioPoemPresenterClickClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args; the captured state must be ordered as these indexes expect, or the casts
        // here throw ClassCastException.
        AudioPoemPresenterClosure5.onClickBody((AudioPoemPresenterClosure5) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
