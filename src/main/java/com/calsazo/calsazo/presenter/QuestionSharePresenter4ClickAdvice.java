package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of WeChatFriendClickListener for the click aspect; state holds listener, v, joinPoint.
 */
public class QuestionSharePresenter4ClickAdvice extends AroundClosure {

    public QuestionSharePresenter4ClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The WeChat friend share body runs only when the aspect proceeds. Captured state supplies
        // all three arguments, and args are ignored.
        WeChatFriendClickListener.handleClick((WeChatFriendClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
