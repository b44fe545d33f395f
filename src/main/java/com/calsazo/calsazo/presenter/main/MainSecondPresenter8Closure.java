/*
 * Wraps a MainSecondPresenter$8 click for AspectJ around advice: run ignores its argument array
 * and calls onClickBody with the listener, view and join point held in state, returning null.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MainSecondPresenter8Closure extends AroundClosure {
    public MainSecondPresenter8Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        MainSecondPresenter$8.onClickBody((MainSecondPresenter$8) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
