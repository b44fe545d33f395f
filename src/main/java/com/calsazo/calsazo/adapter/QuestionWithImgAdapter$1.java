/*
 * A clickable span for a question title that carries an audio URL. A click builds a join point for
 * onClick and passes a closure holding this span, the view and that join point to
 * cn.leo.click.d.d().a, then records the click with SensorsDataAutoTrackHelper. The static
 * handleClick sends the captured URL to the adapter's audioUrlClickListener, and updateDrawState
 * paints the span text in one fixed color.
 */
package com.calsazo.calsazo.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionWithImgAdapter$1 extends ClickableSpan {
   /**
    * The listener is read from the adapter only when the click happens, so a listener set after
    * binding still receives the URL.
    */
   final QuestionWithImgAdapter adapter;
   final String audioUrl;

   QuestionWithImgAdapter$1(QuestionWithImgAdapter adapter, String audioUrl) {
      this.adapter = adapter;
      this.audioUrl = audioUrl;
   }
   
   /**
    * Filled once by ajc$preClinit from the static initializer, before any instance exists; makeJP
    * reads it on every click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;


   /**
    * Routes the click through the click aspect, then reports it to Sensors Data.
    */
   @Override
   @SensorsDataInstrumented
   public void onClick(@NonNull View widget) {
      try {
         JoinPoint linPoint = Factory.makeJP(ajc$tjp_0, this, this, widget);
         cn.leo.click.d.d().a(new QuestionWithImgClick1Invoker(new Object[]{this, widget, linPoint})
                 .linkClosureAndJoinPoint(69648));
         // Tracking runs only after the handoff returns, so an exception thrown during the handoff
         // skips tracking and goes to the catch.
         SensorsDataAutoTrackHelper.trackViewOnClick(widget);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }
   
   /**
    * Original click body, invoked by the aspect.
    */
   static final void handleClick(QuestionWithImgAdapter$1 ajc$this, View widget, final JoinPoint joinPoint) {
      // A null listener turns the click into a no-op.
      if(ajc$this.adapter.audioUrlClickListener != null) {
         ajc$this.adapter.audioUrlClickListener.onAudioUrlClick(ajc$this.audioUrl);
      }
   
   }

   static {
         ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("QuestionWithImgAdapter.java", QuestionWithImgAdapter$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionWithImgAdapter$1", "android.view.View", "widget", "", "void"), 153);
   }
   
   @Override
   public void updateDrawState(@NonNull TextPaint ds) {
      // Does not call super, so the default link color and underline that ClickableSpan would
      // apply are not set.
      ds.setColor(Color.parseColor("#333333"));
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
