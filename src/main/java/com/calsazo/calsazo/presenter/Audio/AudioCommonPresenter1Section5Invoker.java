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
        // Ignores args and uses a_4; a wrong slot order or element type throws ClassCastException
        // at these casts.
        Object[] params = this.a_4;
        AudioCommonPresenter1$5.performClick((AudioCommonPresenter1$5) params[0],(View) params[1],
                (org.aspectj.lang.c) params[2]);
        // Always returns null to the proceeding advice.
        return null;
    }
}
