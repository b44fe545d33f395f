package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original woven body with the captured state. */
public class AudioCommonPresenter10Invoker extends AroundClosure {
    public AudioCommonPresenter10Invoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed in are ignored; slot order in state must stay target, View, c, or these
        // casts fail.
        Object[] params = this.state;
        AudioCommonPresenterClosure10.shareToWeibo_aroundBody0((AudioCommonPresenterClosure10) params[0],(View) params[1],
                (org.aspectj.lang.JoinPoint) params[2]);
        // Always returns null to the advice that proceeds through this closure.
        return null;
    }
}
