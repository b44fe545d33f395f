/*
 * Wraps a pending click as an AspectJ closure whose array must hold a DubRecordEditorActivity
 * first and a View second, or run fails with ClassCastException, or ArrayIndexOutOfBoundsException
 * when shorter.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DubRecordEditorClickHandler extends AroundClosure{
  public DubRecordEditorClickHandler(Object[] args){
        super(args);
       }

  @Override
  public Object run(Object[] args){
          Object[] state=this.state;
          // The args parameter is ignored; only the constructor's array reaches onViewClicked.
          ((DubRecordEditorActivity) state[0]).onViewClicked((View) state[1]);
          return null;
          }
          }
