package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs DubPlayer's click body when the click aspect proceeds; state holds the target,
 * view and join point.
 */
public class DubPlayerClickAction extends AroundClosure {
    public DubPlayerClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the original click body with the values captured at the join point
        Object[] state = this.state;
        DubPlayer.handleOnClick((DubPlayer) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
