/*
 * This click listener shares the held JSON data to QQ for the ReadPayInfoPresenter. After the
 * install check in WeChatUtils2 passes, it dismisses pDialog. On API 23 and up without
 * READ_EXTERNAL_STORAGE, it records any image URL on the presenter and requests the permission.
 * Otherwise it shows a loading dialog and either passes a non-empty imageUrl to
 * saveImageAndQQShare, or builds a QQ link-share Bundle from thumbUrl, pageUrl, title and desc for
 * shareToQQ with the presenter's qqShareListener. onClick wraps the click in an AspectJ join point
 * and a ReadPayInfoPresenter19ClickAdvice for cn.leo.click.d.d().a, then records it with Sensors
 * Analytics.
 */
package com.calsazo.calsazo.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;
import com.tencent.connect.share.QQShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class ReadPayInfoPresenterClosure19
  implements View.OnClickListener
{
  /**
   * Filled in by the static initializer and shared by all join points this class creates.
   */
  private static JoinPoint.StaticPart clickStaticPart = null;
  final ReadPayInfoPresenter presenter;
  /**
   * Read only at click time, so the keys used below must exist by then.
   */
  final JSONObject shareData;

  static
  {
    initStaticPart();
  }

  ReadPayInfoPresenterClosure19(ReadPayInfoPresenter presenter, JSONObject shareData)
  {
    this.presenter = presenter;
    this.shareData = shareData;
  }

  private static void initStaticPart()
  {
    Factory factory = new Factory("ReadPayInfoPresenter.java", ReadPayInfoPresenterClosure19.class);
    clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadPayInfoPresenter$25", "android.view.View", "v", "", "void"), 727);
  }

  // Click handling, run through the click aspect's around advice.
  static final void onClickBody(ReadPayInfoPresenterClosure19 listener, View view, JoinPoint joinPoint)
  {
    // When WeChatUtils2.isWeChatInstalled() returns false, only the toast is shown; the dialog is
    // not dismissed and nothing is shared.
    if (!WeChatUtils2.isWeChatInstalled())
    {
      ToastUtil.show("您还没有安装QQ客户端，不能分享！");
      return;
    }
    if (listener.presenter.pDialog != null)
      listener.presenter.pDialog.dismiss();
    int sdkInt = Build.VERSION.SDK_INT;
    Bundle bundle;
    // From API 23 the read permission is checked at runtime; below 23 the else branch
    // shares without checking.
    if (sdkInt >= Build.VERSION_CODES.M)
    {
      // The check runs against the presenter's base activity, the same one that receives the
      // permission request.
      if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
      {
        // Here the image test only decides whether presenter.imageUrl is replaced before asking
        // for permission.
        if ((listener.shareData.toString().contains("imageUrl")) && (!StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))))
          try
          {
            listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
          }
          catch (JSONException e)
          {
            e.printStackTrace();
          }
        // No share happens in this branch. The stored URL stays on the presenter, and the grant or
        // denial reaches the activity with request code 103.
        ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 103);
      }
      else
      {
        // Shown before both share paths. In this method it is dismissed only in the JSONException
        // handlers.
        listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
        // For {"imageUrl":""}, contains is true but optString returns "", so the link share runs.
        // A non-empty value such as "a.png" takes the image path.
        if ((listener.shareData.toString().contains("imageUrl")) && (!StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))))
          try
          {
            listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
            // saveImageAndQQShare is called with the value just stored on the presenter.
            listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
          }
          catch (JSONException e)
          {
            listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
            e.printStackTrace();
          }
        else
          try
          {
            // A missing thumbUrl, pageUrl, title or desc throws JSONException and cancels the
            // share. By then thumbUrl may already be set on the presenter and is not restored.
            listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
            bundle = new Bundle();
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
            // The outcome of the share is delivered to the presenter's qqShareListener.
            XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), bundle, listener.presenter.qqShareListener);
          }
          catch (JSONException e)
          {
            listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
            e.printStackTrace();
          }
      }
    }
    else
    {
      // Under API 23 the same two share paths run with no permission check.
      listener.presenter.displayController.getBaseActivity().showLoading("处理中...");
      if ((listener.shareData.toString().contains("imageUrl")) && (!StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))))
        try
        {
          listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
          listener.presenter.saveImageAndQQShare(listener.presenter.imageUrl);
        }
        catch (JSONException e)
        {
          listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
          e.printStackTrace();
        }
      else
        try
        {
          listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
          bundle = new Bundle();
          bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
          bundle.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
          bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
          bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
          bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
          XApplication.getTencentApi().shareToQQ(listener.presenter.displayController.getBaseActivity(), bundle, listener.presenter.qqShareListener);
        }
        catch (JSONException e)
        {
          listener.presenter.displayController.getBaseActivity().dismissLoadingDialog();
          e.printStackTrace();
        }
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
      // The advice gets this listener, the view and the join point in a single array.
      cn.leo.click.d.d().a(new ReadPayInfoPresenter19ClickAdvice(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
      // Skipped if the call above throws.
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
    // T is erased, so the cast never checks and checked exceptions propagate undeclared.
    throw (T) thrown;
  }
}
