/*
 * Wraps a search-history row click as an AspectJ around closure. run ignores its argument and
 * calls HistoryAdapter$1.handleClick with the listener, view and join point captured at
 * construction.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryClickClosure extends AroundClosure
{
  public HistoryClickClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    HistoryAdapter$1.handleClick((HistoryAdapter$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
