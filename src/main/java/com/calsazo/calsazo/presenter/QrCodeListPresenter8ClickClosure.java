package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QrCodeListPresenterClosure8 for the click aspect; state holds qrcodelistpresenter8clicklistener, view, joinPoint.
 */
public class QrCodeListPresenter8ClickClosure extends AroundClosure {

    public QrCodeListPresenter8ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Args are ignored and captured state is used instead. A null view passes the cast
        // unchanged, and handleClick gets it as is.
        QrCodeListPresenterClosure8.handleClick((QrCodeListPresenterClosure8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
