package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AroundClosure that carries the state captured at a woven join point, so the around advice can
 * resume the body later.
 */
public class DubPreVideoPresenter9Closure extends AroundClosure {
    public DubPreVideoPresenter9Closure(Object[] state) {
        super(state);
    }

    // Runs the woven body with the captured target, view and join point.
    @Override
    public Object run(Object[] args) {
        // Slot order is fixed by whoever builds the array: 0 is the target, 1 the View, 2 the
        // JoinPoint.
        Object[] state = this.state;
        DubPreVideoPresenterClosure9.dismissAndUpload((DubPreVideoPresenterClosure9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
