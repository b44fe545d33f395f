/*
 * Click listener attached to one favourites-list row, carrying that row's item and its adapter.
 * onClick builds an AspectJ join point, wraps the listener, view and join point in a
 * BookListFavorClickClosure, hands that to cn.leo.click.d.d().a and then records the click with
 * SensorsDataAutoTrackHelper. The row's own behaviour sits in onClickAdvice, which is reached
 * through the closure's run. It opens the book page through the adapter's presenter only when the
 * network check passes.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

class BookListFavorBehaviorAdapter$1 implements View.OnClickListener {

    
     /**
      * Built once in the static initializer, before any instance exists, and shared by the join
      * point of every listener.
      */
     private static org.aspectj.lang.JoinPoint.StaticPart pointcut = null;

      static
      {
          initJoinPoints();
       }


    private static void initJoinPoints()
    {
		org.aspectj.runtime.reflect.Factory e = new org.aspectj.runtime.reflect.Factory("BookListFavorBehaviorAdapter.java", BookListFavorBehaviorAdapter$1.class);
        pointcut = e.makeSJP("method-execution", e.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BookListFavorBehaviorAdapter$1", "android.view.View", "view", "", "void"), 150);
    }

    static final void onClickAdvice(BookListFavorBehaviorAdapter$1 anonymousClass1, View view, org.aspectj.lang.JoinPoint joinPoint)
    {
        // 在这里处理书的点击事件
        if (NetworkAndTextUtils.checkNetworkAndNotify(anonymousClass1.outer.presenter.getContext())) {
            // showPage receives the book id of the row this listener was created for, not whatever
            // row the view shows later.
            anonymousClass1.outer.presenter.showPage(anonymousClass1.info.getBookId());
        }
    
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try
        {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(pointcut, this, this, view);
            cn.leo.click.d.d().a(new BookListFavorClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final BookListItemInfo info;
    final BookListFavorBehaviorAdapter outer;

    BookListFavorBehaviorAdapter$1(BookListFavorBehaviorAdapter adapter, BookListItemInfo itemInfo)
    {
        this.outer = adapter;
        this.info = itemInfo;
    }


}
