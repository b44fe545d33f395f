/*
 * Keeps a FavorBehaviorActivity click as state and replays it through the static onClickBody when
 * run is invoked.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into FavorBehaviorActivity.onClickBody.
 */
public class FavorBehaviorActivityClickClosure extends AroundClosure {

    public FavorBehaviorActivityClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 is cast to FavorBehaviorActivity, 1 to View and 2 to JoinPoint; any mismatch
        // throws ClassCastException.
        Object[] captured = this.state;
        FavorBehaviorActivity.onClickBody(((FavorBehaviorActivity) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
