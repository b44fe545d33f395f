package com.calsazo.calsazo.view.fragment.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the original click body of {@link MainSecondFragment}
 * from the state (fragment, clicked view, join point).
 */
public class MainSecondFragmentAdvice extends AroundClosure {

    public MainSecondFragmentAdvice(Object[] objects) {
        super(objects);
    }

    /**
     * The state captured at construction supplies all inputs, by index: fragment, view, join
     * point. The objects argument is ignored.
     */
    @Override
    public Object run(Object[] objects) {
        MainSecondFragment mainSecondFragment = (MainSecondFragment) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        // The click body returns nothing, so null is always returned.
        mainSecondFragment.onViewClicked(view);
        return null;
    }
}
