/*
 * Holds a click as an AspectJ around closure. run ignores its argument and forwards the stored
 * listener, view and join point, in that order, to HistoryHorizonAdapter$1.onClickBody, returning
 * null.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryHorizonClickClosure extends AroundClosure
{
  public HistoryHorizonClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HistoryHorizonAdapter$1.onClickBody((HistoryHorizonAdapter$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
