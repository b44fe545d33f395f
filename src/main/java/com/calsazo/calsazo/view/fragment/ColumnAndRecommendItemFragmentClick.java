package com.calsazo.calsazo.view.fragment;

import android.view.View;

/**
 * Closure the click aspect calls; it passes the fragment, the view and the join point on to
 * handleClick.
 */
public class ColumnAndRecommendItemFragmentClick extends org.aspectj.runtime.internal.AroundClosure {
    public ColumnAndRecommendItemFragmentClick(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        ColumnAndRecommendItemFragment.handleClick((ColumnAndRecommendItemFragment) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
