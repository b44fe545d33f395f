package com.calsazo.calsazo.view.fragment.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the original click body of {@link MainCategoryNewFragment}
 * from the state (fragment, clicked view, join point).
 */
public class MainCategoryNewFragmentAdvice extends AroundClosure {

    public MainCategoryNewFragmentAdvice(Object[] objects) {
        super(objects);
    }

    /**
     * The objects argument is ignored; all inputs come from the state captured at construction.
     * Index order is fragment, view, join point. A different order makes a cast throw
     * ClassCastException.
     */
    @Override
    public Object run(Object[] objects) {
        MainCategoryNewFragment viewClick = (MainCategoryNewFragment) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        // Always returns null, since the wrapped click body has no result.
        MainCategoryNewFragment.onClickImpl(viewClick, view, joinPoint);
        return null;
    }
}
