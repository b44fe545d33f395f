package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleDetailWebViewPresenterClosure17 for the click aspect; state holds listener, v, joinPoint.
 */
public class WebViewWxTimelineShareClickClosure extends AroundClosure {

    public WebViewWxTimelineShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Casts follow the aspect's packing order: listener, view, join point. A different order
        // throws ClassCastException at click time.
        Object[] state = this.state;
        ArticleDetailWebViewPresenterClosure17.dismissAndShareToWxTimeline((ArticleDetailWebViewPresenterClosure17) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
