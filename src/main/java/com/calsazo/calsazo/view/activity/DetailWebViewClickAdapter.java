/*
 * Stores a DetailWebViewActivity click so that run can call the static onClickBody with the saved
 * activity, clicked View and JoinPoint.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into DetailWebViewActivity.onClickBody.
 */
public class DetailWebViewClickAdapter extends AroundClosure {

    public DetailWebViewClickAdapter(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The three casts fix the state layout as activity, View, JoinPoint; run returns null
        // since onClickBody returns void.
        Object[] captured = this.state;
        DetailWebViewActivity.onClickBody(((DetailWebViewActivity) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
