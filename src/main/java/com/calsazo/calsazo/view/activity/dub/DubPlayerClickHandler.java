/*
 * Closure that replays a click: run casts state[0] to DubPlayerActivity and state[1] to View,
 * calls onClick, and always returns null.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DubPlayerClickHandler extends AroundClosure{
  public DubPlayerClickHandler(Object[] args){
        super(args);
       }

  @Override
  public Object run(Object[] args){
          Object[] state=this.state;
          ((DubPlayerActivity) state[0]).onClick((View) state[1]);
          return null;
          }
          }
