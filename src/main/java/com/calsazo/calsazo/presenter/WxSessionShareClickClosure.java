package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleDetailPresenterClosure9 for the click aspect; state holds listener, v, joinPoint.
 */
public class WxSessionShareClickClosure extends AroundClosure {

    public WxSessionShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Used when code attaches the behavior directly; the two-argument form is the one a
        // layout's behavior attribute needs.
        Object[] state = this.state;
        ArticleDetailPresenterClosure9.dismissAndShareToWxSession((ArticleDetailPresenterClosure9) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
