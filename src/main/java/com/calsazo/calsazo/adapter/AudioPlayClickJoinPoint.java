/*
 * An AroundClosure whose state array holds the listener, the view and the join point, which run
 * forwards to AudioPlayListAdapter$1.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AudioPlayClickJoinPoint extends AroundClosure {
   
   public AudioPlayClickJoinPoint(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      AudioPlayListAdapter$1.handleClick((AudioPlayListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
