/*
 * Adapts a click into an AspectJ around-closure: run ignores its argument and calls onClick on the
 * DubHomeViewpageActivity at state[0] with the View at state[1].
 */
package com.calsazo.calsazo.view.activity.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DubHomeViewpageClickHandler extends AroundClosure{
  public DubHomeViewpageClickHandler(Object[] args){
        super(args);
       }

  @Override
  public Object run(Object[] args){
          Object[] state=this.state;
          ((DubHomeViewpageActivity) state[0]).onClick((View) state[1]);
          return null;
          }
          }
