/*
 * Closure the click aspect runs to call ArticleItemFragment.onClickBody; run ignores its argument
 * and reads fragment, view and join point from state indexes 0 to 2.
 */
package com.calsazo.calsazo.view.fragment;

import android.view.View;

public class ArticleItemFragmentClick extends org.aspectj.runtime.internal.AroundClosure {
    public ArticleItemFragmentClick(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        ArticleItemFragment.onClickBody((ArticleItemFragment) this.state[0], (View) this.state[1], (org.aspectj.lang.JoinPoint) this.state[2]);
        return null;
    }
}
