/*
 * An AroundClosure whose state array holds the listener, the clicked view and the join point; run
 * ignores its argument and forwards those three to ArticleOpenClickListener.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleOpenClickJoinPoint extends AroundClosure {
   
   public ArticleOpenClickJoinPoint(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ArticleOpenClickListener.handleClick((ArticleOpenClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
