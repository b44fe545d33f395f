/*
 * Click handler for the finish button of the birthday picker. onClick wraps the click in a join
 * point and passes this listener, the view and the join point on through
 * BirthdayFinishClickClosure, then reports the click to Sensors Data. onClickBody does the work.
 * It rejects a birthday later than today with a toast; otherwise it returns the picked date and
 * closes the picker, which it reaches through timeLayoutListener.presenter.pvCustomTime.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.DateUtils;
import com.calsazo.calsazo.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Date;

class UserInfoRevisePresenterClosure7x1 implements View.OnClickListener {
   /**
    * Set once by the static initializer and shared by all instances; every click's join point is
    * made from it.
    */
   private static JoinPoint.StaticPart staticPart = null;
   /**
    * Leads to the presenter, whose pvCustomTime picker this button checks and closes.
    */
   final UserInfoRevisePresenterClosure7 timeLayoutListener;

   static {
      initStaticPart();
   }

   // Join point metadata for the onClick execution.
   private static void initStaticPart() {
      Factory factory;
      staticPart = (factory = new Factory("UserInfoRevisePresenter.java", UserInfoRevisePresenterClosure7x1.class))
            .makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.UserInfoRevisePresenter$7$1", "android.view.View",
            "v", "", "void"), 433);
   }

   UserInfoRevisePresenterClosure7x1(UserInfoRevisePresenterClosure7 timeLayoutListener) {
      this.timeLayoutListener = timeLayoutListener;
   }

   /**
    * Static, so the listener comes in as its first parameter; the three parameters line up with
    * the args array built in onClick.
    */
   static final void onClickBody(UserInfoRevisePresenterClosure7x1 listener, View view, JoinPoint joinPoint) {
      //判断当前时间是否大于今天的时间，大于今天的时间 那么显示吐司不让发送
      try {
         Date date = listener.timeLayoutListener.presenter.pvCustomTime.getDate();
         if (date != null && DateUtils.isFutureDay(DateUtils.formatDate(date))) {
            ToastUtil.show("出生日期不可以晚于今天哦");
            // Returning here keeps the picker open so the user can pick again, and returnData is
            // never called for the rejected date.
            return;
         }
      } catch (Exception e) {
         // If reading or checking the date throws, the error is only printed and the date is then
         // accepted as if the check had passed.
         e.printStackTrace();
      }
      // returnData runs before dismiss, in the same order as the gender picker's finish button.
      listener.timeLayoutListener.presenter.pvCustomTime.returnData();
      listener.timeLayoutListener.presenter.pvCustomTime.dismiss();
   }

   // Runs the click body through the click aspect, then reports the click.
   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
         cn.leo.click.d clickAspect = cn.leo.click.d.d();
         Object[] args = {this, view, joinPoint};
         clickAspect.a(new BirthdayFinishClickClosure(args).linkClosureAndJoinPoint(69648));
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows without wrapping checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
