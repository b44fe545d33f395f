/*
 * Runs a deferred MyDubActivity click: run forwards the activity, view and join point stored at
 * construction to dispatchClick, ignoring its own argument and returning null.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyDubClickHandler extends AroundClosure{
  public MyDubClickHandler(Object[] args){
        super(args);
       }

  @Override
  public Object run(Object[] args){
          Object[] state=this.state;
          MyDubActivity.dispatchClick((MyDubActivity) state[0], (View) state[1], (JoinPoint) state[2]);
          return null;
          }
          }
