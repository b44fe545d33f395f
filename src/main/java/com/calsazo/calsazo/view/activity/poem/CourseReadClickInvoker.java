/*
 * Wraps a deferred click. run ignores its args and casts state slots 0, 1 and 2 to the activity,
 * the view and the join point, then passes them to GXCourseReadActivity.handleReadClick.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseReadClickInvoker extends AroundClosure {
    public CourseReadClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseReadActivity.handleReadClick((GXCourseReadActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
