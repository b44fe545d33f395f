/*
 * Wraps a deferred click. run ignores its args, casts state slot 0 to GXBannerDetailActivity and
 * slot 1 to View, calls onClick and returns null.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BannerDetailClickInvoker extends AroundClosure {
    public BannerDetailClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((GXBannerDetailActivity) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
