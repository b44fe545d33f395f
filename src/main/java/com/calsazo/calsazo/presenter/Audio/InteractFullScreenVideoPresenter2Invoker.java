package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure that runs the original woven body with the captured state. */
public class InteractFullScreenVideoPresenter2Invoker extends AroundClosure {
    public InteractFullScreenVideoPresenter2Invoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        // Reads only the constructor-captured state; a wrong element order or type there fails these
        // casts with ClassCastException.
        Object[] params = this.state;
        InteractFullScreenVideoPresenter$2.runSmallScreenAction((InteractFullScreenVideoPresenter$2) params[0],(View) params[1],
                (org.aspectj.lang.JoinPoint) params[2]);
        // Always returns null to the proceeding advice, whatever runSmallScreenAction does.
        return null;
    }
}
