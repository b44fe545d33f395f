package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleItemPresenterClosure4 for the click aspect; state holds listener, v, joinPoint.
 */
public class ShareToWxTimelineClickClosure extends AroundClosure {

    public ShareToWxTimelineClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; the body runs with the listener, view and join point held in state,
        // cast back in that order.
        ArticleItemPresenterClosure4.onShareToWxTimelineClick_aroundBody0((ArticleItemPresenterClosure4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
