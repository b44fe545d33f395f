/*
 * Wraps the listener, view and join point as an AspectJ around-closure whose run calls
 * TopicClickListener.openTopic with those three state entries.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickInvocation extends AroundClosure {
  public ClickInvocation(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] objects) {
    // State order must match the args array built in TopicClickListener.onClick.
    TopicClickListener.openTopic(
        (TopicClickListener) this.state[0],
        (View) this.state[1],
        (JoinPoint) this.state[2]);
    return null;
  }
}
