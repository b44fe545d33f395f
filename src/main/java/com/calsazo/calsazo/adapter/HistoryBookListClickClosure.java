/*
 * Holds a click as an AspectJ around closure. run ignores its argument and forwards the stored
 * listener, view and join point, in that order, to HistoryBookListAdapter$1.onClickBody, returning
 * null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryBookListClickClosure extends AroundClosure
{
  public HistoryBookListClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HistoryBookListAdapter$1.onClickBody((HistoryBookListAdapter$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
