package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleDetailWebViewPresenterClosure16 for the click aspect; state holds listener, v, joinPoint.
 */
public class WebViewWxSessionShareClickClosure extends AroundClosure {

    public WebViewWxSessionShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The view passed on is the one captured when the click was intercepted, not anything
        // supplied through args.
        Object[] state = this.state;
        ArticleDetailWebViewPresenterClosure16.dismissAndShareToWxSession((ArticleDetailWebViewPresenterClosure16) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
