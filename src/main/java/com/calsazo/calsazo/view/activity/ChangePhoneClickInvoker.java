package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// AspectJ closure that runs ChangePhoneActivity's click handler with the captured state.
public class ChangePhoneClickInvoker extends AroundClosure {
    public ChangePhoneClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // The state array order is fixed by the caller: activity, clicked view, join point; a
        // different order fails the casts here.
        ((ChangePhoneActivity) closureState[0]).onClick((View) closureState[1]);
        // The click handler returns void, so the closure yields null to the aspect.
        return null;
    }
}
