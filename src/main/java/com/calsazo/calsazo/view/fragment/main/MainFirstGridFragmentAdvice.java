package com.calsazo.calsazo.view.fragment.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the original click body of {@link MainFirstGridFragment}
 * from the state (fragment, clicked view, join point).
 */
public class MainFirstGridFragmentAdvice extends AroundClosure {

    public MainFirstGridFragmentAdvice(Object[] objects) {
        super(objects);
    }

    /**
     * State must be at least three slots long, in the order fragment, view, join point. The
     * objects argument goes unused.
     */
    @Override
    public Object run(Object[] objects) {
        MainFirstGridFragment mainFirstFragment= (MainFirstGridFragment) this.state[0];
        View view= (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint)this.state[2];
        // The result is always null because the click handler returns nothing.
        mainFirstFragment.onClick(view);
        return null;
    }
}
