package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs MyGSYVideoPlayer.handleClick when the click aspect proceeds; state holds
 * player, view and join point.
 */
public class MyGSYVideoPlayerClickAction extends AroundClosure {
    public MyGSYVideoPlayerClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the original click body with the values captured at the join point
        Object[] state = this.state;
        MyGSYVideoPlayer.handleClick((MyGSYVideoPlayer) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
