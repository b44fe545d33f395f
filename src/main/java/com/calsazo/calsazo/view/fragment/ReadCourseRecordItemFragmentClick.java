package com.calsazo.calsazo.view.fragment;

import android.view.View;

/**
 * Closure the click aspect calls to run onItemClick with its stored fragment, view and join point.
 */
public class ReadCourseRecordItemFragmentClick extends org.aspectj.runtime.internal.AroundClosure {
    public ReadCourseRecordItemFragmentClick(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        ReadCourseRecordItemFragment.onItemClick((ReadCourseRecordItemFragment) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
