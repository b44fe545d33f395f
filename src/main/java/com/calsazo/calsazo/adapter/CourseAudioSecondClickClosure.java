/*
 * AspectJ AroundClosure whose run reads state[0] as a CourseAudioPlayListAdapter$2, state[1] as
 * the View and state[2] as the JoinPoint, and calls its handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CourseAudioSecondClickClosure extends AroundClosure {
    public CourseAudioSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CourseAudioPlayListAdapter$2.handleClick((CourseAudioPlayListAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
