/*
 * An AroundClosure whose state array holds the listener, the view and the join point; run ignores
 * its argument and forwards all three to ArticlePraiseClickListener.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticlePraiseClickJoinPoint extends AroundClosure {
   
   public ArticlePraiseClickJoinPoint(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ArticlePraiseClickListener.handleClick((ArticlePraiseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
