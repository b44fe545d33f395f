/*
 * Item click handler for AudioVedioTypeAdapter rows, following the same path as the article
 * listeners. onClick hands an AudioVedioClickJoinPoint to the click aspect, which may run
 * handleClick, and then reports the click to SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class AudioVedioItemClickListener implements View.OnClickListener {

   private static JoinPoint.StaticPart onClickStaticPart = null;

   /**
    * Holds the view holder rather than a fixed position, so the position is read when the click
    * happens.
    */
   final AudioVedioTypeAdapter.BookViewHolder holder;
   final AudioVedioTypeAdapter outer;

   static {
      initStaticPart();
   }

   private static void initStaticPart() {
      Factory factory = new Factory("AudioVedioTypeAdapter.java", AudioVedioItemClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.AudioVedioTypeAdapter$1",
                  "android.view.View", "v", "", "void"), 57);
   }

   AudioVedioItemClickListener(AudioVedioTypeAdapter audioVedioTypeAdapter, AudioVedioTypeAdapter.BookViewHolder bookViewHolder) {
      this.outer = audioVedioTypeAdapter;
      this.holder = bookViewHolder;
   }

   static final void handleClick(AudioVedioItemClickListener listener, View v, JoinPoint joinPoint) {
      // The position comes from the holder's last layout and is read before the adapter refresh
      // below. itemClickListener is expected non-null because the adapter attaches this listener
      // only while one is set.
      int postion = listener.holder.getLayoutPosition();
      listener.outer.notifyDataSetChanged();
      listener.outer.itemClickListener.onItemClick(listener.holder, listener.holder.itemView, postion);
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
         cn.leo.click.d clickAspect = cn.leo.click.d.d();
         Object[] args = {this, view, joinPoint};
         //交由切面执行点击处理
         clickAspect.a(new AudioVedioClickJoinPoint(args).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Throws the caught Throwable as is, so checked exceptions pass through onClick unwrapped.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
