/*
 * When clicked, this listener dismisses the ReadPayInfoPresenter's pDialog if set and calls
 * shareToWx with the held JSON data and the WeChat chat-session scene. onClick builds an AspectJ
 * join point from a static part made when the class loads. It passes this listener, the view and
 * the join point in a ReadPayInfoPresenter16ClickAdvice to cn.leo.click.d.d().a, then reports the
 * click to Sensors Analytics.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ReadPayInfoPresenterClosure16
  implements View.OnClickListener
{
  /**
   * Assigned once by the static initializer and reused by each join point created in onClick.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  final ReadPayInfoPresenter presenter;
  /**
   * Only a reference is kept, so whatever the JSONObject holds at click time is what shareToWx
   * receives.
   */
  final JSONObject shareData;

  static
  {
    initStaticPart();
  }

  ReadPayInfoPresenterClosure16(ReadPayInfoPresenter presenter, JSONObject shareData)
  {
    this.presenter = presenter;
    this.shareData = shareData;
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("ReadPayInfoPresenter.java", ReadPayInfoPresenterClosure16.class);
    // Names onClick(View v) returning void on the type given as the third argument.
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadPayInfoPresenter$22", "android.view.View", "v", "", "void"), 697);
  }

  // Click handling, run through the click aspect's around advice.
  static final void onClickBody(ReadPayInfoPresenterClosure16 listener, View view, JoinPoint joinPoint)
  {
    // A null pDialog only skips the dismiss; the share still goes ahead.
    if (listener.presenter.pDialog != null)
      listener.presenter.pDialog.dismiss();
    // WXSceneSession targets one WeChat chat, while ReadPayInfoPresenterClosure17 uses
    // WXSceneTimeline instead.
    listener.presenter.shareToWx(listener.shareData, SendMessageToWX.Req.WXSceneSession);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view)
  {
    try
    {
      // This listener is both this and target of the join point, and the view is its sole
      // argument.
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      cn.leo.click.d.d().a(new ReadPayInfoPresenter16ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      // Runs only after the call above returns normally; a throwable skips it.
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // With T erased, the cast is unchecked and any throwable leaves without a throws clause.
    throw (T) thrown;
  }
}
