/*
 * Shares a dub to QQ through the Tencent SDK when clicked, using the share JSON captured at
 * construction. On API 23 and above it checks read-external-storage permission: if it is missing
 * the handler only requests it and leaves the dialog open, and if it is granted it closes the
 * dialog and shares. Below API 23 it shares directly without closing the dialog.
 */
package com.calsazo.calsazo.presenter.dub;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calsazo.calsazo.application.XApplication;

import org.json.JSONException;
import org.json.JSONObject;

class DubPreVideoPresenterClosure5
  implements View.OnClickListener
{
  final DubPreVideoPresenter presenter;
  final JSONObject shareData;

  DubPreVideoPresenterClosure5(DubPreVideoPresenter presenter, JSONObject shareData)
  {
    this.presenter = presenter;
    this.shareData = shareData;
  }
  
  @Override
  public void onClick(View view)
  {
    // The storage permission check runs only from API 23; below 23 the share proceeds
    // directly.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (ContextCompat.checkSelfPermission(this.presenter.getDisplayController().getBaseActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
        // Request code 103 identifies this request in the activity's permission result; this click
        // itself sends no share.
        ActivityCompat.requestPermissions(this.presenter.getDisplayController().getBaseActivity(), new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, 103);
      } else {
        this.presenter.closeDialog();
        try
        {
          Bundle bundle = new Bundle();
          // shareSensor runs before the keys are read, so a missing pageUrl, title or desc still
          // records the share but throws before shareToQQ, and the exception is only logged.
          this.presenter.shareSensor("qq");
          bundle.putString("targetUrl", this.shareData.getString("pageUrl"));
          bundle.putString("title", this.shareData.getString("title"));
          // The preview image is the presenter's thumbUrl field, which the WeChat handlers assign,
          // not a key of shareData.
          bundle.putString("imageUrl", this.presenter.thumbUrl);
          bundle.putString("summary", this.shareData.getString("desc"));
          bundle.putString("appName", "示例书屋");
          // The share result is delivered to the presenter's qqShareListener.
          XApplication.getTencentApi().shareToQQ(this.presenter.getDisplayController().getBaseActivity(), bundle, this.presenter.qqShareListener);
        }
        catch (JSONException e)
        {
          e.printStackTrace();
        }
      }
    } else {
      try
      {
        Bundle bundle = new Bundle();
        this.presenter.shareSensor("qq");
        bundle.putString("targetUrl", this.shareData.getString("pageUrl"));
        bundle.putString("title", this.shareData.getString("title"));
        bundle.putString("imageUrl", this.presenter.thumbUrl);
        bundle.putString("summary", this.shareData.getString("desc"));
        bundle.putString("appName", "示例书屋");
        XApplication.getTencentApi().shareToQQ(this.presenter.getDisplayController().getBaseActivity(), bundle, this.presenter.qqShareListener);
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
