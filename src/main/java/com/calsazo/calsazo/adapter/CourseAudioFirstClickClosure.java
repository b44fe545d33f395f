/*
 * AspectJ AroundClosure whose run reads state[0] as a CourseAudioPlayListAdapter$1, state[1] as
 * the View and state[2] as the JoinPoint, and calls its handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseAudioFirstClickClosure extends AroundClosure {
    public CourseAudioFirstClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CourseAudioPlayListAdapter$1.handleClick((CourseAudioPlayListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
