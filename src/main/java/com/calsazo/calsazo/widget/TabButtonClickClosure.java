/*
 * Around-closure that holds a TabButton, the clicked View and a JoinPoint in that order; run
 * forwards them to TabButton's static handleClick and returns null.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class TabButtonClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public TabButtonClickClosure(Object[] sm_args) {
        super(sm_args);
      }

      @Override
      public Object run(Object[] ajc_args) {
        Object[] args = this.state;
        TabButton.handleClick((TabButton)args[0],(View)args[1],(JoinPoint)args[2]);
        return null;
        }
}
