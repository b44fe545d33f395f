/*
 * AspectJ around-closure whose run ignores its argument, unpacks its state array as handler, view
 * and join point, and passes them to ArticleCommentClickHandler.onClickAdvice, returning null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleCommentClickInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] args0 = this.state;
        ArticleCommentClickHandler.onClickAdvice((ArticleCommentClickHandler) args0[0], (View) args0[1], (JoinPoint) args0[2]);
        return null;
    }

    public ArticleCommentClickInvoker(Object[] args) {
        super(args);
    }
}
