package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original woven body with the captured state. */
public class FullScreenVideoPresenter1Invoker extends AroundClosure {
    public FullScreenVideoPresenter1Invoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed in are ignored; state slot 0 is the presenter callback, slot 1 the View,
        // slot 2 c.
        Object[] params = this.state;
        FullScreenVideoPresenter$1.runBackAction((FullScreenVideoPresenter$1) params[0],(View) params[1],
                (org.aspectj.lang.JoinPoint) params[2]);
        // Always returns null, so advice sees no result from runBackAction.
        return null;
    }
}
