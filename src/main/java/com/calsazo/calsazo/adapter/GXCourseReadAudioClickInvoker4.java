/*
 * AspectJ around closure: run ignores its arguments, passes state slots 0 to 2 as listener, view
 * and join point to GXCourseReadAudioListAdapter$4.handleClick, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GXCourseReadAudioClickInvoker4 extends AroundClosure {
    public GXCourseReadAudioClickInvoker4(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseReadAudioListAdapter$4.handleClick((GXCourseReadAudioListAdapter$4)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }
}
