/*
 * Around-advice closure whose run ignores its argument and calls SkuGroupActivity.handleClick with
 * the activity, view and join point held in state slots 0, 1 and 2, then returns null.
 */
package com.calsazo.calsazo.view.activity.poem;

public class SkuGroupActivityClickClosure extends org.aspectj.runtime.internal.AroundClosure {
 public SkuGroupActivityClickClosure(Object[] args) {
  super(args);
 }

 @Override
 public java.lang.Object run(java.lang.Object[] args) {
  Object[] state=this.state;
  com.calsazo.calsazo.view.activity.poem.SkuGroupActivity.handleClick((SkuGroupActivity)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint) state[2] );
  return null;
 }
}
