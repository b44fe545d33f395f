package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of AudioPoemPresenterClosure4 for the click aspect; state holds listener, view, joinPoint.
 */
public class AudioPoemPresenterClickClosure4 extends AroundClosure {

    public AudioPoemPresenterClickClosure4(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args; the captured state must be ordered as these indexes expect, or the casts
        // here throw ClassCastException.
        AudioPoemPresenterClosure4.onClickBody((AudioPoemPresenterClosure4) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
