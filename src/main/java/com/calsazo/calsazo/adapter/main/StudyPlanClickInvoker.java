/*
 * Runs StudyPlanAdapter$1.onClickBody with the listener, view and join point stored at
 * construction in that order; run's argument is ignored and null returned.
 */
package com.calsazo.calsazo.adapter.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudyPlanClickInvoker extends AroundClosure {
    public StudyPlanClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        StudyPlanAdapter$1.onClickBody((StudyPlanAdapter$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
