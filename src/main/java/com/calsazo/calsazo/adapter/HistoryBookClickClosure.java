/*
 * Wraps one history-book click as an AspectJ around closure. run ignores its argument and calls
 * HistoryBookAdapter$1.handleClick with the listener, view and join point stored at construction.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryBookClickClosure extends AroundClosure
{
  public HistoryBookClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HistoryBookAdapter$1.handleClick((HistoryBookAdapter$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
