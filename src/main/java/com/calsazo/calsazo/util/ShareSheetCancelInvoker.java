/*
 * AroundClosure that casts its three state entries and passes them to
 * WeChatMomentsClickListener.handleClick, ignoring the args parameter of run.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareSheetCancelInvoker extends AroundClosure {
    public ShareSheetCancelInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        WeChatMomentsClickListener.handleClick((WeChatMomentsClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
