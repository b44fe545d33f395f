/*
 * An AroundClosure whose state array holds the listener, the view and the join point, which run
 * forwards to BabyItemAdapter$1.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BabyItemClickJoinPoint extends AroundClosure {
   
   public BabyItemClickJoinPoint(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BabyItemAdapter$1.handleClick((BabyItemAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
