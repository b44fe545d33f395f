/*
 * Carries one image-option click as an AspectJ AroundClosure whose run calls the listener's own
 * click body with the state it was built with.
 */
package com.calsazo.calsazo.presenter.questions;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImgSelectClickInvoker extends AroundClosure{

    public ImgSelectClickInvoker(Object[] args){
    super(args);
    }

    @Override
    public Object run(Object[] args){

        Object[] linkClosure = this.state;

    // The state order is listener, clicked View, JoinPoint, matching the array built in onClick;
    // run ignores its own args and returns null.
    QuestionSelectPresenter$1.onClick$longclickaop(((QuestionSelectPresenter$1)linkClosure[0]),((View)linkClosure[1]),((JoinPoint)linkClosure[2]));
    return null;
    }

}
