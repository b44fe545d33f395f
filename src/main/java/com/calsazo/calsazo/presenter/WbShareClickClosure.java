package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleItemPresenterClosure5 for the click aspect; state holds listener, v, joinPoint.
 */
public class WbShareClickClosure extends AroundClosure {

    public WbShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State order must match the aspect's packing: outer instance, clicked view, join point.
        // Any other order fails the casts.
        Object[] state = this.state;
        ArticleItemPresenterClosure5.onWbShareClick_aroundBody0((ArticleItemPresenterClosure5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
