package com.calsazo.calsazo.presenter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of UserInfoBabyPresenterClosure5x2 for the click aspect; state holds self, view, joinPoint.
 */
public class UserInfoBabyPresenter5Inner2Proceed extends AroundClosure {

    public UserInfoBabyPresenter5Inner2Proceed(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Captured values come from construction time, not from args. Slot 0 must be the listener,
        // 1 the view and 2 the join point.
        UserInfoBabyPresenterClosure5x2.onClickBody((UserInfoBabyPresenterClosure5x2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
