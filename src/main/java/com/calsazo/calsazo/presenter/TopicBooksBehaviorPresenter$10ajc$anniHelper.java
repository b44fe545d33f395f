package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of TopicBooksBehaviorPresenter.10 for the click aspect; state holds listener, view, joinPoint.
 */
public class TopicBooksBehaviorPresenter$10ajc$anniHelper extends AroundClosure {

    public TopicBooksBehaviorPresenter$10ajc$anniHelper(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; the body runs with the listener, view and join point held in state,
        // cast back in that order.
        TopicBooksBehaviorPresenter$10.handleShareClick((TopicBooksBehaviorPresenter$10) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
