package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleDetailWebViewPresenterClosure18 for the click aspect; state holds listener, v, joinPoint.
 */
public class WebViewWeiboShareClickClosure extends AroundClosure {

    public WebViewWeiboShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Holds no logic of its own; the static body does the work whenever the aspect proceeds
        // through this closure.
        Object[] state = this.state;
        ArticleDetailWebViewPresenterClosure18.dismissAndShareToWeibo((ArticleDetailWebViewPresenterClosure18) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
