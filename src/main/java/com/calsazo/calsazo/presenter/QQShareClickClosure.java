package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleDetailPresenterClosure12 for the click aspect; state holds listener, v, joinPoint.
 */
public class QQShareClickClosure extends AroundClosure {

    public QQShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Proceed gives null back to the advice whatever the share body does. The args passed to
        // run are never read here.
        ArticleDetailPresenterClosure12.shareToQQ2((ArticleDetailPresenterClosure12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
