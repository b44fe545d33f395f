/*
 * Keeps a PresentBookActivity click as state; run calls the static onClickAroundBody with the
 * activity, View and JoinPoint.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into PresentBookActivity.onClickAroundBody.
 */
public class PresentBookClickClosure extends AroundClosure {

    public PresentBookClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts fix the layout with the activity at 0, the View at 1 and the JoinPoint at 2; a
        // different order throws ClassCastException.
        Object[] captured = this.state;
        PresentBookActivity.onClickAroundBody(((PresentBookActivity) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
