/*
 * Wraps a FavorActivity click; run pulls the activity, View and JoinPoint out of state and calls
 * the static onClickBody.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into FavorActivity.onClickBody.
 */
public class FavorActivityClickClosure extends AroundClosure {

    public FavorActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run never reads its args; the call uses only the values captured at construction, and
        // null is returned.
        Object[] captured = this.state;
        FavorActivity.onClickBody(((FavorActivity) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
