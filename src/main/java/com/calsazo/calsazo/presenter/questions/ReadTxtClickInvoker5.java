/*
 * Carries one click as an AspectJ AroundClosure; run casts its stored state to a
 * QuestionReadWithTxtPresenterClosure5, a View and a JoinPoint and passes them to
 * handleDialogClick.
 */
package com.calsazo.calsazo.presenter.questions;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadTxtClickInvoker5 extends AroundClosure{

    public ReadTxtClickInvoker5(Object[] args){
    super(args);
    }

    @Override
    public Object run(Object[] args){

        Object[] linkClosure = this.state;

    // Reads the state fixed at construction; run's own args are ignored and null is returned.
    QuestionReadWithTxtPresenterClosure5.handleDialogClick(((QuestionReadWithTxtPresenterClosure5)linkClosure[0]),((View)linkClosure[1]),((JoinPoint)linkClosure[2]));
    return null;
    }

}
