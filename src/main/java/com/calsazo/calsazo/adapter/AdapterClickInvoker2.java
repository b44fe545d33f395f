/*
 * Holds the listener, the clicked view and the join point in its state array, in that order. run
 * unpacks them, calls ArticleCommentsClickListener.handleClick with them, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdapterClickInvoker2 extends AroundClosure {
    public AdapterClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] bootstrapArgs) {
        Object[] state = this.state;
        ArticleCommentsClickListener.handleClick((ArticleCommentsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
