package com.calsazo.calsazo.view.activity.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the click handler of OperateActivity when the click aspect proceeds.
 */
public class OperateClickAction extends AroundClosure {

    /**
     * State order is activity, view, join point; run casts by these positions.
     */
    public OperateClickAction(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objects) {
        // Reads the constructor state and ignores the passed array; always returns null.
        Object[] o = super.state;
        ((OperateActivity) o[0]).onClick((View) o[1]);
        return null;
    }
}
