/*
 * AspectJ around-closure that replays a click from HomeItemHorizonRecommendAdapter$1 by calling
 * its onClickBody.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面的闭包，转调原点击处理
 *
 */
public class HomeItemHorizonRecommendClickCall extends AroundClosure {
    public HomeItemHorizonRecommendClickCall(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and reads listener, view and join point, in that order, from the state array
     * given to the constructor.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeItemHorizonRecommendAdapter$1.onClickBody((HomeItemHorizonRecommendAdapter$1) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
