package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleItemPresenterClosure6 for the click aspect; state holds listener, v, joinPoint.
 */
public class ArticleItemPresenterQqShareClickClosure extends AroundClosure {

    public ArticleItemPresenterQqShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order listener, view, joinPoint must match the state array given to the constructor.
        // Any other order fails these casts with ClassCastException.
        ArticleItemPresenterClosure6.onQqShareClick_aroundBody0((ArticleItemPresenterClosure6) state[0], (View) state[1], (JoinPoint) state[2]);
        // The body returns nothing, so run always yields null.
        return null;
    }
}
