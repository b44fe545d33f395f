package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleDetailPresenterClosure11 for the click aspect; state holds listener, v, joinPoint.
 */
public class WeiboShareClickClosure extends AroundClosure {

    public WeiboShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The download click body is void, so null is returned. The slots must hold listener, view
        // and join point in order.
        Object[] state = this.state;
        ArticleDetailPresenterClosure11.dismissAndShareToWeibo((ArticleDetailPresenterClosure11) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
