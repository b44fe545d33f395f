/*
 * AroundClosure that casts its state entries and calls WeiboClickListener.handleClick with them,
 * returning null.
 */
package com.calsazo.calsazo.util;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareSheetWechatInvoker extends AroundClosure {
    public ShareSheetWechatInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        WeiboClickListener.handleClick((WeiboClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
