package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of StorySpeakPresenter.5 for the click aspect; state holds storySpeakPresenter5, view, joinPoint.
 */
public class StorySpeakPresenterCloseDialogClickClosure extends AroundClosure {

    public StorySpeakPresenterCloseDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; the body runs with the listener, view and join point held in state,
        // cast back in that order.
        StorySpeakPresenter$5.closeDialogOnClick((StorySpeakPresenter$5) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
