package com.calsazo.calsazo.view.fragment.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the click aspect runs to forward a click to DubDetailMinetemFragment.onClick.
 */
public class DubDetailMinetemClickInvoker extends AroundClosure {
    public DubDetailMinetemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] runArgs) {
        Object[] args = this.state;
        // The state order must match the array built by the caller: fragment, view, join point.
        ((DubDetailMinetemFragment) args[0]).onClick((View) args[1]);
        return null;
    }
}
