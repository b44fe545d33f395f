/*
 * Click listener for one book row of SpeakerBookListWithHeaderAdapter, holding that row's book.
 * onClick wraps itself, the view and a new AspectJ join point in a
 * SpeakerBookWithHeaderClickClosure, gives the closure's linked join point to
 * cn.leo.click.d.d().a, and then tracks the click with SensorsDataAutoTrackHelper; the closure's
 * run is the only path into onClickAdvice.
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

class SpeakerBookListWithHeaderAdapter$1 implements View.OnClickListener {
   /**
    * Created once in the static block; every instance shares it and adds its own target and view
    * at each click.
    */
   private static JoinPoint.StaticPart staticPart = null;
   final SpeakerBookListWithHeaderAdapter adapter;
   final SpeakerBooksItemBean book;

   static {
      initStaticPart();
   }

   private static void initStaticPart() {
      Factory factory = new Factory("SpeakerBookListWithHeaderAdapter.java", SpeakerBookListWithHeaderAdapter$1.class);
      staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.SpeakerBookListWithHeaderAdapter$1", "android.view.View", "view", "", "void"), 103);
   }

   SpeakerBookListWithHeaderAdapter$1(SpeakerBookListWithHeaderAdapter adapter, SpeakerBooksItemBean book) {
      this.adapter = adapter;
      this.book = book;
   }

   // Click body run by the click aspect: opens the book page when the network is available.
   static final void onClickAdvice(SpeakerBookListWithHeaderAdapter$1 listener, View view, JoinPoint joinPoint) {
      if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
         String bookId = listener.book.getBookId();
         if (!StringUtils.isEmpty(bookId)) {
            // The id string is parsed with Integer.valueOf, so "7" opens page 7 and a non-decimal
            // id throws NumberFormatException.
            listener.adapter.presenter.showPage(Integer.valueOf(bookId));
         }
      }

   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

      try {
         cn.leo.click.d.d().a((new SpeakerBookWithHeaderClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         // The same throwable object is rethrown; sneakyThrow never returns, so this throw is not
         // reached.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows the throwable without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast does nothing at run time and checked types escape without being
      // declared.
      throw (T) thrown;
   }
}
