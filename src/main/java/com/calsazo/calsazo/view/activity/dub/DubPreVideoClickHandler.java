/*
 * Closure that replays a click on DubPreVideoActivity: run passes the View at state[1] to
 * onViewClicked of the activity at state[0] and returns null.
 */
package com.calsazo.calsazo.view.activity.dub;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DubPreVideoClickHandler extends AroundClosure{
  public DubPreVideoClickHandler(Object[] args){
        super(args);
       }

  @Override
  public Object run(Object[] args){
          Object[] state=this.state;
          ((DubPreVideoActivity) state[0]).onViewClicked((View) state[1]);
          return null;
          }
          }
