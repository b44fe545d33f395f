package com.calsazo.calsazo.view.fragment.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the original click body of {@link MainOtherTabFragment}
 * from the state (fragment, clicked view, join point).
 */
public class MainOtherTabFragmentAdvice extends AroundClosure {


    public MainOtherTabFragmentAdvice(Object[] objects) {
        super(objects);
    }

    /**
     * Only the captured state is used, in the order fragment, view, join point. A shorter array
     * throws when it is indexed.
     */
    @Override
    public Object run(Object[] objects) {
        MainOtherTabFragment otherTabFragment = (MainOtherTabFragment) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        // The around-advice result is always null for this void refresh handler.
        otherTabFragment.onClick(view);
        return null;
    }
}
