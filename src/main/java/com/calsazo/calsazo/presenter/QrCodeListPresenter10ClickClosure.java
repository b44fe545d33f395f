package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of QrCodeListPresenterClosure10 for the click aspect; state holds listener, view, joinPoint.
 */
public class QrCodeListPresenter10ClickClosure extends AroundClosure {

    public QrCodeListPresenter10ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the state captured at construction is used. Slot 0 must hold the listener, because
        // the static body needs it as its first argument.
        QrCodeListPresenterClosure10.onClickBody((QrCodeListPresenterClosure10) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
