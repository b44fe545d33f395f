package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面的闭包，转调原点击处理
 *
 */
public class HomeRecommendAdapter2ClickCall extends AroundClosure {
    public HomeRecommendAdapter2ClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] must be the HomeRecommendAdapterClosure2 listener, followed by the view and the join
        // point, or the casts fail.
        HomeRecommendAdapterClosure2.onClickAdvice((HomeRecommendAdapterClosure2) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
