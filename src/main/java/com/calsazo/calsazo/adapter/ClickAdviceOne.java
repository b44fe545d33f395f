/*
 * AspectJ around closure: run ignores its arguments, passes state slots 0 to 2 as listener, view
 * and join point to GXCourseReadAudioListHeadAdapter$3.onClick_aroundBody0, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceOne extends AroundClosure {
    public ClickAdviceOne(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        GXCourseReadAudioListHeadAdapter$3.onClick_aroundBody0((GXCourseReadAudioListHeadAdapter$3)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }
}
