package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of ArticleVideoPlayerClickAction for the click aspect; state holds listener, view, joinPoint.
 */
public class ArticleVideoPlayerClickClosure extends AroundClosure {

    public ArticleVideoPlayerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ArticleVideoPlayerClickAction.handleClick((ArticleVideoPlayerClickAction) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
