/*
 * Wraps a captured call as an AspectJ around-closure: run ignores its arguments, passes the three
 * stored state entries to ArticleVideoPlayerClickAction.handleClick and returns null.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知的闭包，转调点击事件的原始方法体
 */
public class ArticleClickAdvice extends AroundClosure {
    public ArticleClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ArticleVideoPlayerClickAction.handleClick((ArticleVideoPlayerClickAction) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
