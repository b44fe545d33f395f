package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QrCodeListPresenterClosure7 for the click aspect; state holds qrcodelistpresenter7clicklistener, view, joinPoint.
 */
public class QrCodeListPresenter7ClickClosure extends AroundClosure {

    public QrCodeListPresenter7ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts fix the state layout as listener, view, join point. Changing that order in the
        // aspect breaks every proceed call here.
        QrCodeListPresenterClosure7.handleClick((QrCodeListPresenterClosure7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
