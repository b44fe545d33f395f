/*
 * Wraps one headline-page click as an AspectJ around closure. run ignores its argument, unpacks
 * the listener, view and join point stored at construction in that order, and passes them to
 * HeadLinePagerAdapter$1.handleClick.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeadLineClickClosure extends AroundClosure
{
  public HeadLineClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HeadLinePagerAdapter$1.handleClick((HeadLinePagerAdapter$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
