/*
 * AspectJ around closure: run ignores its arguments, passes state slots 0 to 2 as listener, view
 * and join point to FavorArticleListAdapter$1.onClick_aroundBody0, and returns null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleClickInvoker extends AroundClosure {
    public ArticleClickInvoker(Object[] clone) {
        super(clone);
    }

    @Override
    public Object run(Object[] args) {
        FavorArticleListAdapter$1.onClick_aroundBody0((FavorArticleListAdapter$1)this.state[0],(View)this.state[1],(JoinPoint)this.state[2]);
        return null;
    }
}
