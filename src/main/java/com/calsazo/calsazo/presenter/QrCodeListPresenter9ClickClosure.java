package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QrCodeListPresenterClosure9 for the click aspect; state holds qrcodelistpresenter9clicklistener, view, joinPoint.
 */
public class QrCodeListPresenter9ClickClosure extends AroundClosure {

    public QrCodeListPresenter9ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Each proceed call from the aspect runs handleClick once with the captured listener, view
        // and join point. It always returns null.
        QrCodeListPresenterClosure9.handleClick((QrCodeListPresenterClosure9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
