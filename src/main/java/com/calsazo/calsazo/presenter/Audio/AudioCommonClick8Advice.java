package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the original click body for the click aspect; state holds {listener, view, join point} in
 * that order.
 */
public class AudioCommonClick8Advice extends AroundClosure {
    // Runs the original click body with the stored listener, view and join point.
    @Override
    public Object run(Object[] os) {
        Object[] args = state;
        AudioCommonPresenterClosure8.shareToWeChat_aroundBody0((
                AudioCommonPresenterClosure8) args[0], (View) args[1], (JoinPoint) args[2]);
        return null;
    }

    public AudioCommonClick8Advice(Object[] instance) {
        super(instance);
    }
}
