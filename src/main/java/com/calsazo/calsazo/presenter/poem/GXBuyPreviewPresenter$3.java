/*
 * Click listener for the OK button of the price-change dialog; dismissChangeDialog closes the
 * presenter's changeDialog. onClick takes the same route as the problem-dialog listener. It makes
 * an AspectJ join point from the static part built at class load, wraps itself, the view and the
 * join point in a GXBuyPreviewPresenter3ClickWrapper, hands that to cn.leo.click.d, and reports
 * the click to Sensors Data.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXBuyPreviewPresenter$3 implements View.OnClickListener {
 private static /* synthetic */ JoinPoint.StaticPart clickJoinPoint = null;
 final GXBuyPreviewPresenter presenter;
 static final void dismissChangeDialog(GXBuyPreviewPresenter$3 listener, View v, JoinPoint joinPoint) {
  
   // Skips the dismiss when the dialog was never built or is already hidden, so a late or repeated
   // click does nothing.
   if (listener.presenter.changeDialog != null && listener.presenter.changeDialog.isShowing()){
     listener.presenter.changeDialog.dismiss();
  }
}

  GXBuyPreviewPresenter$3(GXBuyPreviewPresenter presenter) {
     this.presenter = presenter;
  }
    @Override
    @SensorsDataInstrumented
  public void onClick(View v) {
    try {

        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        cn.leo.click.d clickAspect = cn.leo.click.d.d();
        GXBuyPreviewPresenter3ClickWrapper closure = new GXBuyPreviewPresenter3ClickWrapper(new Object[]{this, v, joinPoint});
        clickAspect.a(closure.linkClosureAndJoinPoint(69648));
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    } catch (Throwable e) {
      // Any Throwable, checked or not, is rethrown as is; the generic rethrow lets a checked one
      // pass without a throws clause.
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T) ex;
  }

  private static /* synthetic */ void initJoinPoints() {
     Factory factory = new Factory("GXBuyPreviewPresenter.java", GXBuyPreviewPresenter$3.class);
     clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXBuyPreviewPresenter$2", "android.view.View", "v", "", "void"), 182);
  }

  static {
    initJoinPoints();
  }
}
