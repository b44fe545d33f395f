/*
 * Closure whose run forwards a click to TopicBookListHorizonAdapter$1.onClickAdvice, unpacking
 * state as handler, view and join point, and ignores the arguments passed to run.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HorizonClickInvoker2 extends AroundClosure {
    public HorizonClickInvoker2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        TopicBookListHorizonAdapter$1.onClickAdvice((TopicBookListHorizonAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
