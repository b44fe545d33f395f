package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面的闭包，转调原点击处理
 *
 */
public class HomeRecommendAdapter9ClickCall extends AroundClosure {
    public HomeRecommendAdapter9ClickCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] must be the HomeRecommendAdapterClosure9 listener, followed by the view and the join
        // point, and the call goes to its guess-more handler.
        HomeRecommendAdapterClosure9.handleGuessMoreClick((HomeRecommendAdapterClosure9) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
