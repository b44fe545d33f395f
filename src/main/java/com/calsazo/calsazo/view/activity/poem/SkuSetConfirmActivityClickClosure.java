/*
 * Around-advice closure whose run ignores its argument and passes state slots 0, 1 and 2 as
 * activity, view and join point to SkuSetConfirmActivity.handleClick, returning null.
 */
package com.calsazo.calsazo.view.activity.poem;

public class SkuSetConfirmActivityClickClosure extends org.aspectj.runtime.internal.AroundClosure {
 public SkuSetConfirmActivityClickClosure(Object[] args) {
  super(args);
 }

 @Override
 public java.lang.Object run(java.lang.Object[] args) {
  Object[] state=this.state;
  com.calsazo.calsazo.view.activity.poem.SkuSetConfirmActivity.handleClick((SkuSetConfirmActivity)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint) state[2] );
  return null;
 }
}
