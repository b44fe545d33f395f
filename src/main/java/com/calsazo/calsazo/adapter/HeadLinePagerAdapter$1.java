/*
 * Click listener for one headline page that defers its real work into a closure. onClick builds a
 * join point from the static part prepared at class load. It packs itself, the view and that join
 * point into a HeadLineClickClosure, hands the closure to d.a, and then reports the click to
 * SensorsDataAutoTrackHelper. The closure's run calls handleClick, which logs a custom event and
 * opens the item's jump URL only when the network check passes.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.leo.click.d;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.HeadLineItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class HeadLinePagerAdapter$1
  implements View.OnClickListener
{
  /**
   * Filled once by the static initializer before any instance exists; each click reuses it to
   * create a fresh JoinPoint.
   */
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final HeadLinePagerAdapter adapter;
  final ViewGroup parent;
  /**
   * Wrapped index into the adapter's list rather than the raw pager position, so it always lies
   * below the list size.
   */
  final int position;
  final HeadLineItem item;
  
  static
  {
    initJoinPoint();
  }
  
  HeadLinePagerAdapter$1(HeadLinePagerAdapter paramHeadLinePagerAdapter, ViewGroup paramViewGroup, int paramInt, HeadLineItem paramHeadLineItem)
  {
    adapter = paramHeadLinePagerAdapter;
    parent = paramViewGroup;
    position = paramInt;
    item = paramHeadLineItem;
  }
  
  private static void initJoinPoint()
  {
    Factory factory = new Factory("HeadLinePagerAdapter.java", HeadLinePagerAdapter$1.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HeadLinePagerAdapter$1", "android.view.View", "v", "", "void"), 73);
  }
  
  static final void handleClick(HeadLinePagerAdapter$1 listener, View paramView, JoinPoint joinPoint)
  {
    // Both the event and the navigation sit behind this one check, so nothing is logged or opened
    // when it fails.
    if (NetworkAndTextUtils.checkNetworkAndNotify(listener.parent.getContext()))
    {
      Properties localProperties = new Properties();
      localProperties.setProperty("index", String.valueOf(listener.position));
      localProperties.setProperty("jumpUrl", listener.item.getJumpUrl());
      // The statistics call uses the adapter's stored context, while the router below uses the
      // container's context.
      StatService.trackCustomKVEvent(listener.adapter.context, "click_readPage_headline", localProperties);
      UrlRouter.openUrl(listener.parent.getContext(), listener.item.getJumpUrl());
    }
  }
  
  @Override
  @SensorsDataInstrumented
  public void onClick(View paramView)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, paramView);
      d localClickTracker = d.d();
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramView;
      arrayOfObject[2] = joinPoint;
      // The array order must match what HeadLineClickClosure.run casts: listener first, then view,
      // then join point.
      localClickTracker.a(new HeadLineClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
    catch (Throwable throwable)
    {
      // T is inferred as RuntimeException here, so checked throwables leave onClick without a
      // throws clause. The RuntimeException return type only lets the call site be written as a
      // throw.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
