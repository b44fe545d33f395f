package com.calsazo.calsazo.view.fragment.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the original click body of {@link MainFragment}
 * from the state (fragment, clicked view, join point).
 */
public class MainFragmentAdvice extends AroundClosure {

    public MainFragmentAdvice(Object[] objects) {
        super(objects);
    }

    /**
     * Reads the fragment, view and join point from the captured state by position. The objects
     * argument passed in is never read.
     */
    @Override
    public Object run(Object[] objects) {
        MainFragment mainFragment= (MainFragment) this.state[0];
        View view= (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        // Returns null in every case; onClick yields no value.
        mainFragment.onClick(view);
        return null;
    }
}
