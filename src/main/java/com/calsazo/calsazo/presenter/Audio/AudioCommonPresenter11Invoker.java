package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original woven body with the captured state. */
public class AudioCommonPresenter11Invoker extends AroundClosure {
    public AudioCommonPresenter11Invoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        // Reads state captured at construction, not args; state must hold target, View and c, in
        // that order.
        Object[] params = this.state;
        AudioCommonPresenterClosure11.shareToQq_aroundBody0((AudioCommonPresenterClosure11) params[0],(View) params[1],
                (org.aspectj.lang.JoinPoint) params[2]);
        // Always returns null, whatever shareToQq does.
        return null;
    }
}
