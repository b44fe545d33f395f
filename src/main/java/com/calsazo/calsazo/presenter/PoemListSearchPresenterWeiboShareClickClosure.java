package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of PoemListSearchPresenterClosure15 for the click aspect; state holds outer, v, joinPoint.
 */
public class PoemListSearchPresenterWeiboShareClickClosure extends AroundClosure {

    public PoemListSearchPresenterWeiboShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PoemListSearchPresenterClosure15.handleClick((PoemListSearchPresenterClosure15) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
