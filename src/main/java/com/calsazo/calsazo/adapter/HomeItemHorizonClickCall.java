/*
 * AspectJ around-closure that carries a horizontal-list click and, when run, forwards it to
 * HomeItemHorizonAdapter1$1.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面的闭包，转调原点击处理
 *
 */
public class HomeItemHorizonClickCall extends AroundClosure {
    public HomeItemHorizonClickCall(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and reads the state array set in the constructor; returns null because the
     * handler is void.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.calsazo.calsazo.adapter.HomeItemHorizonAdapter1$1.handleClick((com.calsazo.calsazo.adapter.HomeItemHorizonAdapter1$1) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
