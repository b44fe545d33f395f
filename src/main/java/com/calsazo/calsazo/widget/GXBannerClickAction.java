package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs GXBannerRelativeLayout$BannerAdapter$1's click body when the aspect proceeds;
 * state holds target, view and join point.
 */
public class GXBannerClickAction extends AroundClosure {
    public GXBannerClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the original click body with the values captured at the join point
        Object[] state = this.state;
        GXBannerRelativeLayout$BannerAdapter$1.handleOnClick((GXBannerRelativeLayout$BannerAdapter$1) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
