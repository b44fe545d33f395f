package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original woven body with the captured state. */
public class InteractFullScreenVideoPresenter1Invoker extends AroundClosure {
    public InteractFullScreenVideoPresenter1Invoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed in are ignored; state must hold the callback, the clicked View and c, in
        // exactly that order.
        Object[] params = this.state;
        InteractFullScreenVideoPresenter$1.runBackAction((InteractFullScreenVideoPresenter$1) params[0],(View) params[1],
                (org.aspectj.lang.JoinPoint) params[2]);
        // Always returns null, so the proceeding advice receives no result from runBackAction.
        return null;
    }
}
