/*
 * Dismisses the presenter's progress dialog, if there is one, and hands this listener's JSON
 * payload to the presenter's wbShare when the bound view is clicked. onClick builds a runtime
 * AspectJ join point from the static part prepared at class load. It passes that join point, with
 * the listener and view, to an AudioCommonPresenter10Invoker, and reports the click to Sensors
 * Data only after that call returns. Any throwable from that path is rethrown unchanged.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class AudioCommonPresenterClosure10 implements View.OnClickListener {
   /**
    * Set by the static initializer below, so it is non-null before any instance can receive a
    * click.
    */
   private static JoinPoint.StaticPart joinPoint = null;
   final AudioCommonPresenter presenter;
   /**
    * Share payload fixed at construction; it is passed whole to wbShare and not read here.
    */
   final JSONObject json;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("AudioCommonPresenter.java", AudioCommonPresenterClosure10.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.Audio.AudioCommonPresenter$18", "android.view.View", "v", "", "void"), 906);
   }

   AudioCommonPresenterClosure10(AudioCommonPresenter presenter, JSONObject json) {
      this.presenter = presenter;
      this.json = json;
   }

   // Click body, run by the AspectJ closure once the click advice proceeds.
   static final void shareToWeibo_aroundBody0(AudioCommonPresenterClosure10 listener, View view, JoinPoint point) {
      // The null check lets a click work when no dialog was ever created.
      if(listener.presenter.pDialog != null) {
         listener.presenter.pDialog.dismiss();
      }

      listener.presenter.wbShare(listener.json);
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         // The array holds listener, view and join point in the same order as the parameters of
         // shareToWeibo_aroundBody0.
         cn.leo.click.d.d().a(new AudioCommonPresenter10Invoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
         // Runs only when the line above returns normally; a throwable skips tracking and goes to
         // the catch.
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
