/*
 * AspectJ around-closure that replays a click from HomeItemHorizonRecommendVariableAdapter$1 by
 * calling its onClickBody.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面的闭包，转调原点击处理
 *
 */
public class HomeItemHorizonRecommendVariableClickCall extends AroundClosure {
    public HomeItemHorizonRecommendVariableClickCall(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and reads listener, view and join point, in that order, from the state array
     * given to the constructor.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeItemHorizonRecommendVariableAdapter$1.onClickBody((HomeItemHorizonRecommendVariableAdapter$1) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
