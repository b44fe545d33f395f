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
        ((ColumnAndRecommendItemFragment) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
