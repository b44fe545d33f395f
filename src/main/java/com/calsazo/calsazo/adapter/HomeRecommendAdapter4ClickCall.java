package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面的闭包，转调原点击处理
 *
 */
public class HomeRecommendAdapter4ClickCall extends AroundClosure {
    public HomeRecommendAdapter4ClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] must be the HomeRecommendAdapterClosure4 listener, followed by the view and the join
        // point.
        HomeRecommendAdapterClosure4.onClickAdvice((HomeRecommendAdapterClosure4) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
