package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original woven body with the captured state. */
public class AudioCommonPresenter9Invoker extends AroundClosure {
    public AudioCommonPresenter9Invoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed in are ignored; the call reads only the captured array a_4, whose slots
        // are target, View, then c.
        Object[] params = this.a_4;
        AudioCommonPresenter$9.performClick((AudioCommonPresenter$9) params[0],(View) params[1],
                (org.aspectj.lang.c) params[2]);
        // Always returns null, so around advice proceeding here gets no value back.
        return null;
    }
}
