package com.calsazo.calsazo.view.fragment.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect runs to forward a click to DubDetailOthertemFragment.onClick.
 */
public class DubDetailOthertemClickInvoker extends AroundClosure {
    public DubDetailOthertemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] runArgs) {
        Object[] args = this.state;
        // The state order must match the caller's array: fragment, view, join point.
        ((DubDetailOthertemFragment) args[0]).onClick((View) args[1]);
        return null;
    }
}
