/*
 * Defers a SearchActivityClosure7 click so that run can call the static onTagClick with the
 * captured instance, View and JoinPoint.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that lets the click aspect proceed into SearchActivityClosure7.onTagClick.
 */
public class SearchActivityClosure7ClickInvoker extends AroundClosure {

    public SearchActivityClosure7ClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Only state set at construction reaches onTagClick; run's args are unused, and null is
        // returned.
        Object[] captured = this.state;
        SearchActivityClosure7.onTagClick(((SearchActivityClosure7) captured[0]), ((View) captured[1]), ((JoinPoint) captured[2]));
        return null;
    }
}
