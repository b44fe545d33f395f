package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of TopicBooksBehaviorPresenterClosure12 for the click aspect; state holds listener, view, aspectJPoint.
 */
public class TopicBooksBehaviorPresenterClosure12Proceed extends AroundClosure {

    public TopicBooksBehaviorPresenterClosure12Proceed(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored. State order is listener, view, join point, as built at the join point;
        // the click body returns nothing.
        TopicBooksBehaviorPresenterClosure12.handleWbShare((TopicBooksBehaviorPresenterClosure12) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
