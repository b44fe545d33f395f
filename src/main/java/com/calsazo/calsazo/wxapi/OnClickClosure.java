/*
 * Carries the click listener, view and join point in its state array; run unpacks them in that
 * order to call WXPayEntryActivity$3.onClickAdvice.
 */
package com.calsazo.calsazo.wxapi;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WXPayEntryActivity$3.onClickAdvice((WXPayEntryActivity$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
