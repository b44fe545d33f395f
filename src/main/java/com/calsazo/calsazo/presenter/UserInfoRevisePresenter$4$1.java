/*
 * Click handler for the finish button of the gender picker. onClick wraps the click in a join
 * point and passes this listener, the view and that join point on through SexFinishClickClosure,
 * then reports the click to Sensors Data. onClickBody holds the actual action. It reaches the
 * presenter through layoutListener, then returns the data of the picker held in the presenter's
 * pvOptions and closes that picker.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserInfoRevisePresenter$4$1 implements View.OnClickListener {
   /**
    * Built once by the static initializer below and shared by every instance; each click's join
    * point is made from it.
    */
   private static JoinPoint.StaticPart staticPart = null;
   /**
    * Path back to the presenter: layoutListener.presenter gives the pvOptions picker that this
    * button closes.
    */
   final UserInfoRevisePresenter$4 layoutListener;

   static {
      initStaticPart();
   }

   // Join point metadata for the onClick execution.
   private static void initStaticPart() {
      Factory factory;
      staticPart = (factory = new Factory("UserInfoRevisePresenter.java", UserInfoRevisePresenter$4$1.class))
            .makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.UserInfoRevisePresenter$4$1", "android.view.View",
            "v", "", "void"), 373);
   }

   UserInfoRevisePresenter$4$1(UserInfoRevisePresenter$4 layoutListener) {
      this.layoutListener = layoutListener;
   }

   /**
    * Static, so the listener comes in as a parameter; the args array built in onClick holds
    * exactly these three values in this order.
    */
   static final void onClickBody(UserInfoRevisePresenter$4$1 listener, View view, JoinPoint joinPoint) {
      // returnData runs while the picker is still showing, and dismiss only runs after it; the
      // cancel button skips this call.
      listener.layoutListener.presenter.pvOptions.returnData();
      listener.layoutListener.presenter.pvOptions.dismiss();
   }

   // Runs the click body through the click aspect, then reports the click.
   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
         cn.leo.click.d clickAspect = cn.leo.click.d.d();
         Object[] args = {this, view, joinPoint};
         clickAspect.a(new SexFinishClickClosure(args).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         // Any Throwable, checked or not, leaves onClick unchanged; trackViewOnClick comes after
         // the closure call, so a click that throws is not tracked.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows without wrapping checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
