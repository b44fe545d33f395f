/*
 * Wraps a MainSecondPresenter$9 click for AspectJ around advice: run ignores its argument array
 * and calls onClickBody with the listener, view and join point held in state, returning null.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainSecondPresenter9Closure extends AroundClosure {
    public MainSecondPresenter9Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainSecondPresenter$9.onClickBody((MainSecondPresenter$9) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
