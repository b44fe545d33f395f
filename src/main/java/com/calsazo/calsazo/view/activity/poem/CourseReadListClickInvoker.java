package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for GXCourseReadListActivity clicks. state holds the activity, the view and the join
 * point, in that order, and it calls onClick.
 */
public class CourseReadListClickInvoker extends AroundClosure {
    public CourseReadListClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((GXCourseReadListActivity) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
