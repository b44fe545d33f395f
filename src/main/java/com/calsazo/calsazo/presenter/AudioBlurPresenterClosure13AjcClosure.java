package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of AudioBlurPresenterClosure13 for the click aspect; state holds listener, view, joinPoint.
 */
public class AudioBlurPresenterClosure13AjcClosure extends AroundClosure {

    public AudioBlurPresenterClosure13AjcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order listener, view, joinPoint must match the state array; any other order fails
        // these casts with ClassCastException.
        AudioBlurPresenterClosure13.shareToWeChatTimeline((AudioBlurPresenterClosure13) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        // Any result of the body is not passed on; run always returns null.
        return null;
    }
}
