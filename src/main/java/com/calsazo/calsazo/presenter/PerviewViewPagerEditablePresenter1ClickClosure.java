package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PerviewViewPagerEditablePresenter$1 for the click aspect; state holds the listener, the view and the
 * join point.
 */
public class PerviewViewPagerEditablePresenter1ClickClosure extends AroundClosure {

    public PerviewViewPagerEditablePresenter1ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PerviewViewPagerEditablePresenter$1.dismissDialog((PerviewViewPagerEditablePresenter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
