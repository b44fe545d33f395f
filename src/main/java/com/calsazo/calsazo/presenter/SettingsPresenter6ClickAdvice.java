package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of CloseTipClickListener for the click aspect; state holds listener, v, joinPoint.
 */
public class SettingsPresenter6ClickAdvice extends AroundClosure {

    public SettingsPresenter6ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; state must hold the listener, view and join point in this order, or the
        // casts fail.
        CloseTipClickListener.dismissChangeDialog((CloseTipClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
