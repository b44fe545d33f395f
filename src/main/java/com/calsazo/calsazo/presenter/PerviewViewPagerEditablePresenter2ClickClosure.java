package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PerviewViewPagerEditablePresenter$2 for the click aspect; state holds the listener, the view and the
 * join point.
 */
public class PerviewViewPagerEditablePresenter2ClickClosure extends AroundClosure {

    public PerviewViewPagerEditablePresenter2ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PerviewViewPagerEditablePresenter$2.dismissAndDelete((PerviewViewPagerEditablePresenter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
