package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs LinkLineView$1's click body when the click aspect proceeds; state holds
 * target, view and join point.
 */
public class LinkLineViewFirstClickAction extends AroundClosure {
    public LinkLineViewFirstClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Runs the original click body with the values captured at the join point
        Object[] state = this.state;
        LinkLineView$1.handleOnClick((LinkLineView$1) state[0]
                , (View) state[1]
                , (JoinPoint) state[2]);
        return null;
    }
}
