package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original woven body with the captured state. */
public class FullScreenVideoPresenter2Invoker extends AroundClosure {
    public FullScreenVideoPresenter2Invoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        // Captured state is used instead of args; a mismatched slot order or element type fails
        // these casts with ClassCastException.
        Object[] params = this.state;
        FullScreenVideoPresenter$2.runSmallScreenAction((FullScreenVideoPresenter$2) params[0],(View) params[1],
                (org.aspectj.lang.JoinPoint) params[2]);
        // Always returns null to the advice that proceeds here.
        return null;
    }
}
