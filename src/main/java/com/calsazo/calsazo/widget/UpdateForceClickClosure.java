/*
 * Around-closure built by ForceUpdateDialog.onClick with state {dialog, view, joinPoint}; run
 * casts each slot back and calls ForceUpdateDialog.handleClick, so a different order fails the
 * casts.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class UpdateForceClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public UpdateForceClickClosure(Object[] sm_args) {
        super(sm_args);
      }

      @Override
      public Object run(Object[] ajc_args) {
        Object[] args = this.state;
        ForceUpdateDialog.handleClick((ForceUpdateDialog)args[0],(View)args[1],(JoinPoint)args[2]);
        return null;
        }
}
