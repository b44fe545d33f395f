package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into SplashPresenter$3.onClick_aroundBody0,
 * the tap on the user-agreement link in the consent dialog.
 */
public class UserProtocolClickClosure extends AroundClosure {

    public UserProtocolClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Running this twice repeats the click body with the same captured view and join point;
        // args plays no part.
        Object[] captured = this.state;
        SplashPresenter$3.onClick_aroundBody0(((SplashPresenter$3) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
