/*
 * Around-closure that keeps a BannerRelativeLayout$BannerAdapter$1, the clicked View and a
 * JoinPoint in its state array, in that order; run passes them to that class's static handleClick
 * and returns null.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class BannerClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public BannerClickClosure(Object[] sm_args) {
        super(sm_args);
      }

      @Override
      public Object run(Object[] ajc_args) {
        Object[] args = this.state;
        BannerRelativeLayout$BannerAdapter$1.handleClick((BannerRelativeLayout$BannerAdapter$1)args[0],(View)args[1],(JoinPoint)args[2]);
        return null;
        }
}
