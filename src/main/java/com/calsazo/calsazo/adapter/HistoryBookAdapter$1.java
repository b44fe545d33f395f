/*
 * Click listener for a history book row that opens the book's detail screen. onClick creates a
 * join point from the static part prepared when the class loads and stores this listener, the view
 * and that join point in a HistoryBookClickClosure. It gives the closure to d.a and then calls
 * SensorsDataAutoTrackHelper.trackViewOnClick. handleClick, called from the closure's run, starts
 * BookDetailActivity with the book id in the intent extras.
 */
package com.calsazo.calsazo.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.d;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.HistoryBookListBean;
import com.calsazo.calsazo.view.activity.BookDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryBookAdapter$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart clickJoinPoint = null;
  final HistoryBookAdapter adapter;
  /**
   * Captured when the row is bound, so a click opens that book even if the adapter's list has
   * changed since then.
   */
  final HistoryBookListBean.BooksBean book;
  
  static
  {
    initJoinPoint();
  }
  
  HistoryBookAdapter$1(HistoryBookAdapter paramHistoryBookAdapter, HistoryBookListBean.BooksBean paramBooksBean)
  {
    adapter = paramHistoryBookAdapter;
    book = paramBooksBean;
  }
  
  private static void initJoinPoint()
  {
    Factory factory = new Factory("HistoryBookAdapter.java", HistoryBookAdapter$1.class);
    clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HistoryBookAdapter$1", "android.view.View", "view", "", "void"), 88);
  }
  
  static final void handleClick(HistoryBookAdapter$1 listener, View paramView, JoinPoint joinPoint)
  {
    // The host's base activity serves both as the intent's context and as the activity that starts
    // the detail screen.
    Intent localIntent = new Intent(listener.adapter.host.getBaseActivity(), BookDetailActivity.class);
    Bundle localBundle = new Bundle();
    localBundle.putInt("bookId", listener.book.getBookId());
    localIntent.putExtras(localBundle);
    listener.adapter.host.getBaseActivity().startActivity(localIntent);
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
      // The state order must match the casts in HistoryBookClickClosure.run: listener, view, join
      // point.
      localClickTracker.a(new HistoryBookClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
    catch (Throwable throwable)
    {
      // Any throwable from the join point setup, from d.a or from the tracking call propagates
      // unchanged, checked ones included.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
