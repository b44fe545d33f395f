/*
 * Holds a deferred audio click as listener, View and JoinPoint; run ignores its argument, passes
 * the three to PoemReadAudioClickListener.playAudio and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PoemReadAudioClickInvoker extends AroundClosure {
    public PoemReadAudioClickInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        Object[] objs2 = this.state;
        PoemReadAudioClickListener.playAudio((PoemReadAudioClickListener) objs2[0], (View) objs2[1], (JoinPoint) objs2[2]);
        return null;
    }
}
