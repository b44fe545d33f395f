/*
 * Plays the presenter's current course through the shared AudioPlayerManager when the bound view
 * is clicked, or shows a toast when the presenter has no courseId. onClick builds a runtime join
 * point from the static part set up at class load and passes listener, view and join point to an
 * AudioCommonClick5Advice. It reports the click to Sensors Data only after that call returns.
 */
package com.calsazo.calsazo.presenter.Audio;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.audio.AudioPlayerManager;
import com.calsazo.calsazo.audio.callback.CourseListCallback;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AudioCommonPresenterClosure5 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
   /**
    * Read on every click, so courseId is taken at click time, not when the listener was built.
    */
   final AudioCommonPresenter presenter;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint() {
      Factory factory  = new Factory("AudioCommonPresenter.java", AudioCommonPresenterClosure5.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.Audio.AudioCommonPresenter$13", "android.view.View", "v", "", "void"), 599);
   }

   AudioCommonPresenterClosure5(AudioCommonPresenter presenter) {
      this.presenter = presenter;
   }

   // Click body, run by the AspectJ closure once the click advice proceeds.
   static final void playCourse_aroundBody0(AudioCommonPresenterClosure5 listener, View view, JoinPoint point) {
      // An empty courseId ends the click with only a toast and no playback.
      if(StringUtils.isEmpty(listener.presenter.courseId)) {
         ToastUtil.show("数据异常！");
      } else {
         // The callback's onComplete is empty, so nothing in this listener reacts when playback
         // completes.
         AudioPlayerManager.getInstance().playCourse(listener.presenter.displayController.getBaseActivity(), listener.presenter.courseId, new CourseListCallback() {
            @Override
            public void onComplete() {
            }
         });
      }
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         // Same hand-off as the other listeners: the array order matches playCourse_aroundBody0's
         // parameters.
         cn.leo.click.d.d().a(new AudioCommonClick5Advice(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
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
