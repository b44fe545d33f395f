/*
 * A click listener for the audio answer block that holds everything the playback callback needs
 * from bind time: the holder, the formatted duration text, the duration in milliseconds, the audio
 * URL and the adapter position. onClick builds a join point, passes a closure of this listener,
 * the view and that join point to cn.leo.click.d.d().a, and then reports the click to
 * SensorsDataAutoTrackHelper. handleClick hands the holder's duration TextView and the captured
 * values to audioClickListener when one is set.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionWithImgAdapter$3 implements View.OnClickListener {
   final QuestionWithImgAdapter adapter;
   final QuestionWithImgAdapter.ViewHolder2 holder;
   final String timeText;
   /**
    * Seconds times 1000, computed in onBindViewHolder; for example, an audio length of "15" gives
    * 15000.
    */
   final int durationMs;
   final String audioUrl;
   /**
    * The adapter position at bind time, passed back to the listener unchanged.
    */
   final int position;

   QuestionWithImgAdapter$3(QuestionWithImgAdapter adapter, QuestionWithImgAdapter.ViewHolder2 holder, String timeText, int durationMs, String audioUrl, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.timeText = timeText;
      this.durationMs = durationMs;
      this.audioUrl = audioUrl;
      this.position = position;
   }

   private static JoinPoint.StaticPart ajc$tjp_0 = null;


   /**
    * Routes the click through the click aspect, then reports it to Sensors Data.
    */
   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      try {
         JoinPoint linPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
         cn.leo.click.d.d().a(new QuestionWithImgClick3Invoker(new Object[]{this, v, linPoint})
                 .linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }
   
   /**
    * Original click body, invoked by the aspect.
    */
   static final void handleClick(QuestionWithImgAdapter$3 ajc$this, View v, final JoinPoint joinPoint) {
      if(ajc$this.adapter.audioClickListener != null) {
         // The int duration widens to the long millisecond parameter of
         // OnAnswerAudioClickListener.
         ajc$this.adapter.audioClickListener.onAudioClick(ajc$this.holder.tvQuestion4AnswerAudio, ajc$this.timeText, ajc$this.durationMs, ajc$this.audioUrl, ajc$this.position);
      }
   
   }

   static {
         ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("QuestionWithImgAdapter.java", QuestionWithImgAdapter$3.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.QuestionWithImgAdapter$3", "android.view.View", "v", "", "void"), 286);
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
