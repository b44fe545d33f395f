/*
 * Wraps a deferred call. run ignores its args, casts only state slot 0 to GXFontCardActivity,
 * calls its onBackPressed and returns null.
 */
package com.calsazo.calsazo.view.activity.poem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FontCardClickInvoker extends AroundClosure {
    public FontCardClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((GXFontCardActivity) this.state[0]).onBackPressed();
        return null;
    }
}
