/*
 * Lets the click aspect proceed into CommonWebViewClosure58.handleQqShareToSessionClick with the
 * listener, view and join point captured at click time.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonWebViewClick58Invoker extends AroundClosure {
    public CommonWebViewClick58Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Ignores the args parameter; state holds the listener, view and join point at indices 0
        // to 2, and null is returned for the void body.
        Object[] obj = this.state;
        CommonWebViewClosure58.handleQqShareToSessionClick((CommonWebViewClosure58) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }
}
