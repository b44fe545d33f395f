/*
 * Wraps a deferred click. run ignores its args, casts state slot 0 to GXQuestionSelectActivity and
 * slot 1 to View, then calls onViewClicked and returns null.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QuestionSelectClickInvoker extends AroundClosure {
    public QuestionSelectClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((GXQuestionSelectActivity) this.state[0]).onViewClicked((View) this.state[1]);
        return null;
    }
}
