/*
 * Around-closure that holds a SkuGSYVideoPlayer, the clicked View and a JoinPoint in that order;
 * run forwards them to the player's static handleClick and returns null.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ClickTracker extends org.aspectj.runtime.internal.AroundClosure {
    public ClickTracker(Object[] sm_args) {
        super(sm_args);
      }

      @Override
      public Object run(Object[] ajc_args) {
        Object[] args = this.state;
        SkuGSYVideoPlayer.handleClick((SkuGSYVideoPlayer)args[0],(View)args[1],(JoinPoint)args[2]);
        return null;
        }
}
