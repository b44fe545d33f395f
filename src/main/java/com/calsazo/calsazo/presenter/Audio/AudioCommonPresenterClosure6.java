/*
 * Toggles the presenter's play mode when the bound view is clicked. onClick builds an AspectJ join
 * point from the static part prepared once at class load and hands the listener, view and join
 * point to an AudioCommonClick6Advice. It then reports the click to Sensors Data; a throwable from
 * the advice call skips that report and is rethrown unchanged.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AudioCommonPresenterClosure6 implements View.OnClickListener {
   /**
    * Set by the static initializer, so it is non-null before the first click.
    */
   private static JoinPoint.StaticPart joinPoint = null;
   final AudioCommonPresenter presenter;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint() {
      Factory factory  = new Factory("AudioCommonPresenter.java", AudioCommonPresenterClosure6.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.Audio.AudioCommonPresenter$14", "android.view.View", "v", "", "void"), 630);
   }

   AudioCommonPresenterClosure6(AudioCommonPresenter presenter) {
      this.presenter = presenter;
   }

   // Click body, run by the AspectJ closure once the click advice proceeds.
   static final void togglePlayMode_aroundBody0(AudioCommonPresenterClosure6 listener, View view, JoinPoint point) {
      // All mode logic lives in the presenter; this listener keeps no state of its own.
      listener.presenter.togglePlayMode();
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         cn.leo.click.d.d().a(new AudioCommonClick6Advice(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows the advice's throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
