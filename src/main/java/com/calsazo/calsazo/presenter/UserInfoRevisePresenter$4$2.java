/*
 * Click handler for the cancel button of the gender picker. onClick wraps the click in a join
 * point, passes this listener, the view and the join point on through SexCancelClickClosure, and
 * then reports the click to Sensors Data. onClickBody only closes the presenter's pvOptions
 * picker, reached through layoutListener.presenter, without calling returnData, so no new choice
 * is handed back.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserInfoRevisePresenter$4$2 implements View.OnClickListener {
   /**
    * Shared by all instances and set once in the static block; onClick builds each join point from
    * it.
    */
   private static JoinPoint.StaticPart staticPart = null;
   /**
    * Gives access to the presenter, whose pvOptions field this button closes.
    */
   final UserInfoRevisePresenter$4 layoutListener;

   static {
      initStaticPart();
   }

   // Join point metadata for the onClick execution.
   private static void initStaticPart() {
      Factory factory;
      staticPart = (factory = new Factory("UserInfoRevisePresenter.java", UserInfoRevisePresenter$4$2.class))
            .makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.UserInfoRevisePresenter$4$2", "android.view.View",
            "v", "", "void"), 380);
   }

   UserInfoRevisePresenter$4$2(UserInfoRevisePresenter$4 layoutListener) {
      this.layoutListener = layoutListener;
   }

   /**
    * Takes the listener explicitly because it is static; the argument order matches the args array
    * built in onClick.
    */
   static final void onClickBody(UserInfoRevisePresenter$4$2 listener, View view, JoinPoint joinPoint) {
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
         clickAspect.a(new SexCancelClickClosure(args).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         // Checked throwables pass up unwrapped; the click is only tracked when the closure call
         // returns normally.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows without wrapping checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
