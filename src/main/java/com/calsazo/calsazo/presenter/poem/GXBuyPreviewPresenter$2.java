/*
 * Click listener for the OK text of the presenter's payment problem dialog; dismissProblemDialog
 * closes that dialog through the presenter's dialogProblem field. onClick does not call it itself.
 * It builds an AspectJ join point from the static part set up at class load, packs itself, the
 * view and the join point into a GXBuyPreviewPresenter2ClickWrapper, passes that on through
 * cn.leo.click.d, and then reports the click to Sensors Data.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXBuyPreviewPresenter$2 implements View.OnClickListener {
 private static /* synthetic */ JoinPoint.StaticPart clickJoinPoint = null;
 final GXBuyPreviewPresenter presenter;
 /**
  * Needs dialogProblem to be non-null, which holds because showProblemDialog builds the dialog
  * before it attaches this listener.
  */
 static final void dismissProblemDialog(GXBuyPreviewPresenter$2 listener, View v, JoinPoint joinPoint) {
  
   listener.presenter.dialogProblem.dismiss();
}

  GXBuyPreviewPresenter$2(GXBuyPreviewPresenter presenter) {
     this.presenter = presenter;
  }
    @Override
    @SensorsDataInstrumented
  public void onClick(View v) {
    try {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        cn.leo.click.d clickAspect = cn.leo.click.d.d();
        GXBuyPreviewPresenter2ClickWrapper closure = new GXBuyPreviewPresenter2ClickWrapper(new Object[]{this, v, joinPoint});
        clickAspect.a(closure.linkClosureAndJoinPoint(69648));
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    } catch (Throwable e) {
      // Any Throwable, checked ones included, leaves onClick unchanged and unwrapped.
      throw rethrow(e);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T) ex;
  }

  private static /* synthetic */ void initJoinPoints() {
     Factory factory = new Factory("GXBuyPreviewPresenter.java", GXBuyPreviewPresenter$2.class);
     clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXBuyPreviewPresenter$10", "android.view.View", "v", "", "void"), 589);
  }

  static {
    initJoinPoints();
  }
}
