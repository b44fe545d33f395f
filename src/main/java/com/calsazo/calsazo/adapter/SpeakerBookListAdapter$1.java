/*
 * Click listener for one book row. onClick packs itself, the view and a fresh AspectJ join point
 * into a SpeakerBookClickClosure, passes the closure's linked join point to cn.leo.click.d.d().a,
 * and then reports the click to SensorsDataAutoTrackHelper. onClickAdvice runs only when that
 * closure's run is called.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.SpeakerBooksItemBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SpeakerBookListAdapter$1 implements View.OnClickListener {
   /**
    * Built once at class load and shared by all instances; makeJP adds the listener and view for
    * each click.
    */
   private static JoinPoint.StaticPart staticPart = null;
   final SpeakerBookListAdapter adapter;
   final SpeakerBooksItemBean book;

   static {
      initStaticPart();
   }

   private static void initStaticPart() {
      Factory factory = new Factory("SpeakerBookListAdapter.java", SpeakerBookListAdapter$1.class);
      staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.SpeakerBookListAdapter$1", "android.view.View", "view", "", "void"), 91);
   }

   SpeakerBookListAdapter$1(SpeakerBookListAdapter adapter, SpeakerBooksItemBean book) {
      this.adapter = adapter;
      this.book = book;
   }

   // Click body run by the click aspect: opens the book page when the network is available.
   static final void onClickAdvice(SpeakerBookListAdapter$1 listener, View view, JoinPoint joinPoint) {
      if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
         String bookId = listener.book.getBookId();
         // Integer.valueOf needs a decimal id, so "42" gives page 42 and any other text throws
         // NumberFormatException.
         if (!StringUtils.isEmpty(bookId)) {
            listener.adapter.presenter.showPage(Integer.valueOf(bookId));
         }
      }

   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

      try {
         cn.leo.click.d.d().a((new SpeakerBookClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         // Rethrows whatever escapes as the same object; sneakyThrow never returns, so the outer
         // throw is never reached.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows the throwable without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so checked throwables pass through without a throws clause.
      throw (T) thrown;
   }
}
