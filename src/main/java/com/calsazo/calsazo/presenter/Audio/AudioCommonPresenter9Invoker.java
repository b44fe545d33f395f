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
        // The args passed in are ignored; the call reads only the captured array state, whose slots
        // are target, View, then c.
        Object[] params = this.state;
        AudioCommonPresenterClosure9.performClick((AudioCommonPresenterClosure9) params[0],(View) params[1],
                (org.aspectj.lang.JoinPoint) params[2]);
        // Always returns null, so around advice proceeding here gets no value back.
        return null;
    }
}
