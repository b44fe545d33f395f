package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of SkuGSYVideoPlayer for the click aspect; state holds player, view, joinPoint.
 */
public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SkuGSYVideoPlayer.handleClick((SkuGSYVideoPlayer) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
