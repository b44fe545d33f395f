/*
 * Click listener for a search-history row that routes its work through a HistoryClickClosure.
 * onClick makes a join point from the static part built at class load and packs this listener, the
 * clicked view and the join point into the closure. It passes the closure to d.a and then reports
 * the click to SensorsDataAutoTrackHelper. handleClick, reached through the closure's run,
 * forwards the row to the adapter's OnHistoryItemListener.
 */
package com.calsazo.calsazo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.leo.click.d;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryAdapter$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final HistoryAdapter adapter;
  final RecyclerView.ViewHolder holder;
  
  static
  {
    initJoinPoint();
  }
  
  HistoryAdapter$1(HistoryAdapter paramHistoryAdapter, RecyclerView.ViewHolder paramViewHolder)
  {
    adapter = paramHistoryAdapter;
    holder = paramViewHolder;
  }
  
  private static void initJoinPoint()
  {
    Factory factory = new Factory("HistoryAdapter.java", HistoryAdapter$1.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HistoryAdapter$1", "android.view.View", "v", "", "void"), 79);
  }
  
  static final void handleClick(HistoryAdapter$1 listener, View paramView, JoinPoint joinPoint)
  {
    // Reads the holder's position at click time rather than at bind time, so rows shifted by
    // removeItem report their current index.
    int i = listener.holder.getLayoutPosition();
    // The listener is read from the adapter on each click; bind attaches this object only while
    // that listener was non-null.
    listener.adapter.listener.onItemClick(listener.holder.itemView, i);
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
      // The closure's state order (listener, view, join point) must match the casts in
      // HistoryClickClosure.run.
      localClickTracker.a(new HistoryClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
    catch (Throwable throwable)
    {
      // Checked throwables leave onClick unchanged, and the tracking call is skipped whenever d.a
      // throws.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
