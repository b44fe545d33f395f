package com.calsazo.calsazo.view.activity.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the click handler of MainCategoryActivity when the click aspect proceeds.
 */
public class MainCategoryClickAction extends AroundClosure {

    /**
     * Expects the activity, the view and the join point, in that order, matching the casts in run.
     */
    public MainCategoryClickAction(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objects) {
        // Uses the constructor state, not the run argument; the handler has no result, so null is
        // returned.
        Object[] o = super.state;
        ((MainCategoryActivity) o[0]).onClick((View) o[1]);
        return null;
    }
}
