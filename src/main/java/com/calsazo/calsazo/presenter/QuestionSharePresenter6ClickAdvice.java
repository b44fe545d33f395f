package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of WeiboClickListener for the click aspect; state holds listener, v, joinPoint.
 */
public class QuestionSharePresenter6ClickAdvice extends AroundClosure {

    public QuestionSharePresenter6ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Args are ignored. The Weibo share body receives exactly the captured listener, view and
        // join point, in that fixed order.
        WeiboClickListener.handleClick((WeiboClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
