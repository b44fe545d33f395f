/*
 * Wraps a deferred click. run ignores its args and casts state slots 0, 1 and 2 to the activity,
 * the view and the join point, then passes them to GXCourseListActivity.handleListClick.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseListClickInvoker extends AroundClosure {
    public CourseListClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseListActivity.handleListClick((GXCourseListActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
