/*
 * Replays a PoemListAndSearchActivity click: run forwards the captured activity, View and
 * JoinPoint to the static onClickAroundBody.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into PoemListAndSearchActivity.onClickAroundBody.
 */
public class PoemListAndSearchClickClosure extends AroundClosure {

    public PoemListAndSearchClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run reads only constructor state, not its args, and returns null because the body
        // returns void.
        Object[] captured = this.state;
        PoemListAndSearchActivity.onClickAroundBody(((PoemListAndSearchActivity) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
