/*
 * AspectJ around closure: run ignores its arguments, passes state slots 0 to 2 as listener, view
 * and join point to GXCourseTrainingLisAdapter$1.onClick_aroundBody0, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GXCourseTrainingClickInvoker1 extends AroundClosure {
    public GXCourseTrainingClickInvoker1(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseTrainingLisAdapter$1.onClick_aroundBody0((GXCourseTrainingLisAdapter$1)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }
}
