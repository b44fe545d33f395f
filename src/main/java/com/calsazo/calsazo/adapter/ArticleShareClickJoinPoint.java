/*
 * An AroundClosure whose state array holds the listener, the view and the join point; run ignores
 * its argument and forwards all three to ArticleShareClickListener.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleShareClickJoinPoint extends AroundClosure {
   
   public ArticleShareClickJoinPoint(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ArticleShareClickListener.handleClick((ArticleShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
