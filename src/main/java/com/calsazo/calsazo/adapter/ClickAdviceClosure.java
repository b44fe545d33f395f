/*
 * When run, this AspectJ around-closure ignores its args parameter and unpacks its state array in
 * a fixed order (listener, view, join point) into one static call, then returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickAdviceClosure extends AroundClosure {
    public ClickAdviceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AnswerListWithAudioAdapter$3.onClickAdvice((AnswerListWithAudioAdapter$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
