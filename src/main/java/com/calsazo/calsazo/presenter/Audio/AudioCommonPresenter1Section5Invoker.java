package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original woven body with the captured state. */
public class AudioCommonPresenter1Section5Invoker extends AroundClosure {
    public AudioCommonPresenter1Section5Invoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores args and uses state; a wrong slot order or element type throws ClassCastException
        // at these casts.
        Object[] params = this.state;
        AudioCommonPresenter1$5.performClick((AudioCommonPresenter1$5) params[0],(View) params[1],
                (org.aspectj.lang.JoinPoint) params[2]);
        // Always returns null to the proceeding advice.
        return null;
    }
}
