/*
 * When tapped, this click listener dismisses the presenter's pDialog if one exists and passes the
 * held JSON share data to the presenter's shareToWx with the WeChat chat-session scene. onClick
 * builds an AspectJ join point from a static part prepared once at class load. It wraps this
 * listener, the view and that join point in a ReadHelpPresenter14ClickAdvice handed to
 * cn.leo.click.d.d().a, then records the click with Sensors Analytics.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ReadHelpPresenterClosure14
  implements View.OnClickListener
{
  /**
   * Filled in once by the static initializer, and reused by every join point that onClick creates.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  final ReadHelpPresenter presenter;
  /**
   * Held by reference and read only at click time, so changes made to this JSONObject after
   * construction are what gets shared.
   */
  final JSONObject shareData;

  static
  {
    initStaticPart();
  }

  ReadHelpPresenterClosure14(ReadHelpPresenter presenter, JSONObject shareData)
  {
    this.presenter = presenter;
    this.shareData = shareData;
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("ReadHelpPresenter.java", ReadHelpPresenterClosure14.class);
    // The signature names onClick taking a View called v and returning void, declared on the type
    // given as the third argument.
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadHelpPresenter$20", "android.view.View", "v", "", "void"), 585);
  }

  // Click handling, run through the click aspect's around advice.
  static final void onClickBody(ReadHelpPresenterClosure14 listener, View view, JoinPoint joinPoint)
  {
    if (listener.presenter.pDialog != null)
      listener.presenter.pDialog.dismiss();
    // WXSceneSession targets a single WeChat chat, while ReadHelpPresenterClosure15 is the same
    // listener with WXSceneTimeline.
    listener.presenter.shareToWx(listener.shareData, SendMessageToWX.Req.WXSceneSession);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view)
  {
    try
    {
      // The listener is passed as both this and target, and the clicked view as the only argument.
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      cn.leo.click.d.d().a(new ReadHelpPresenter14ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      // Reached only if the call above returns normally. A throwable skips tracking and goes to
      // sneakyThrow.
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
    // The cast to T is erased at run time, so no check happens and a checked exception passes
    // through a method that declares none.
    throw (T) thrown;
  }
}
