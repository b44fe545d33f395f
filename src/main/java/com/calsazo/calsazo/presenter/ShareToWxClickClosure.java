package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleDetailPresenter.10 for the click aspect; state holds listener, view, joinPoint.
 */
public class ShareToWxClickClosure extends AroundClosure {

    public ShareToWxClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; state must hold the listener, view and join point in this order, or the
        // casts fail.
        ArticleDetailPresenter$10.onClick_aroundBody0((ArticleDetailPresenter$10) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
