/*
 * Click listener for one topic row of TopicBookListAdapter. onClick packs itself, the view and a
 * new AspectJ join point into a TopicBookClickClosure, passes the linked join point to
 * cn.leo.click.d.d().a, and then tracks the click with SensorsDataAutoTrackHelper; onClickAdvice
 * is reached only through that closure's run.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TopicBookListAdapter$1 implements View.OnClickListener {
   /**
    * Made once when the class loads; each click adds this listener and the view through makeJP.
    */
   private static JoinPoint.StaticPart staticPart = null;
   final TopicBookListAdapter adapter;
   final TopicBookListItemBean topic;

   static {
      initStaticPart();
   }

   private static void initStaticPart() {
      Factory factory = new Factory("TopicBookListAdapter.java", TopicBookListAdapter$1.class);
      staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.TopicBookListAdapter$1", "android.view.View", "view", "", "void"), 118);
   }

   TopicBookListAdapter$1(TopicBookListAdapter adapter, TopicBookListItemBean topic) {
      this.adapter = adapter;
      this.topic = topic;
   }

   // Click body run by the click aspect: opens the topic when the network is available.
   static final void onClickAdvice(TopicBookListAdapter$1 listener, View view, JoinPoint joinPoint) {
      if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
         // The topic object is turned into text with toString and passed to the presenter; unlike
         // the book listeners, no id is checked or parsed.
         listener.adapter.presenter.showTabsText(listener.topic.toString());
      }

   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);

      try {
         cn.leo.click.d.d().a((new TopicBookClickClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         // Rethrows the caught object unchanged; the throw keyword here is never reached.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows the throwable without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast a no-op, so checked throwables leave without a throws clause.
      throw (T) thrown;
   }
}
