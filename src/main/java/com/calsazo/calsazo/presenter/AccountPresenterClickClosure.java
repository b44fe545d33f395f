/*
 * run ignores its own args and reads the AccountPresenter$2 instance, the clicked View and the
 * JoinPoint from the stored state array, in that order, to call onClick_aroundBody1; it always
 * returns null.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the click body of AccountPresenter$2 for the click aspect
public class AccountPresenterClickClosure extends AroundClosure {

    public AccountPresenterClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountPresenter$2.onClick_aroundBody1((AccountPresenter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
