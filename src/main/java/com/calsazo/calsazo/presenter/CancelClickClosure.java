package com.calsazo.calsazo.presenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of AccountPresenter.2 for the click aspect; state holds p, v, j.
 */
public class CancelClickClosure extends AroundClosure {

    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountPresenter$2.onClick_aroundBody1((AccountPresenter$2) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
