/*
 * Holds a second kind of click as an AspectJ around closure. run ignores its argument and passes
 * the stored listener, view and join point to HistoryBookListAdapter$2.onClickBody, returning
 * null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryBookListSecondClickClosure extends AroundClosure
{
  public HistoryBookListSecondClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HistoryBookListAdapter$2.onClickBody((HistoryBookListAdapter$2)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
