package com.calsazo.calsazo.view.activity.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the click handler of BookListVerticalActivity when the click aspect proceeds.
 */
public class BookListVerticalClickAction extends AroundClosure {
    /**
     * The array must hold the activity, the clicked view and the join point, in that order, as run
     * casts them by index.
     */
    public BookListVerticalClickAction(Object[] objs){
        super(objs);
    }

    @Override
    public Object run(Object[] objects) {
        // Arguments come from the state captured at construction; the objects parameter is
        // ignored.
        Object[] o = super.state;
        ((BookListVerticalActivity) o[0]).onClick((View) o[1]);
        return null;
    }
}
