/*
 * Starts a QQ share of this listener's JSON payload when the bound view is clicked. The route
 * depends on API level, on storage permission and on whether the payload holds a non-empty
 * imageUrl. With imageUrl, the presenter's saveImage takes over. Without it, a share bundle is
 * built from pageUrl, title, thumbUrl and desc and sent through the Tencent API with the
 * presenter's qqShareListener. On API 23+ without permission, only imageUrl is stored and the
 * permission is requested. onClick wraps the body in an AspectJ join point and reports the click
 * to Sensors Data afterwards.
 */
package com.calsazo.calsazo.presenter.Audio;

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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class AudioCommonPresenterClosure11 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
   final AudioCommonPresenter presenter;
   /**
    * Share payload; the keys read are imageUrl, thumbUrl, pageUrl, title and desc.
    */
   final JSONObject json;

   static {
      initJoinPoint();
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("AudioCommonPresenter.java", AudioCommonPresenterClosure11.class);
      joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.Audio.AudioCommonPresenter$19", "android.view.View", "v", "", "void"), 915);
   }

   AudioCommonPresenterClosure11(AudioCommonPresenter presenter, JSONObject json) {
      this.presenter = presenter;
      this.json = json;
   }

   // Click body, run by the AspectJ closure once the click advice proceeds.
   static final void shareToQq_aroundBody0(AudioCommonPresenterClosure11 listener, View view, JoinPoint point) {
      // Only versions 23 and above check the storage permission here; older versions go straight to
      // sharing.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         Bundle bundle;
         // Denied: nothing is shared on this click, and the user's answer comes back to the
         // activity with request code 103.
         if(ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // The toString check is met by the key alone, so optString confirms the value is
            // non-empty; for example, {"imageUrl":""} passes the first test, fails the second and
            // is not stored.
            if(listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
               try {
                  // Stored on the presenter before the request; this branch does not call
                  // saveImage itself.
                  listener.presenter.imageUrl = listener.json.getString("imageUrl");
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }

            ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
         } else {
            // Permission held: the dialog is closed before either share path runs.
            if(listener.presenter.pDialog != null) {
               listener.presenter.pDialog.dismiss();
            }

            if(listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
               try {
                  listener.presenter.imageUrl = listener.json.getString("imageUrl");
                  // If thumbUrl is absent, getString throws after imageUrl is already set, so
                  // saveImage is skipped and only the stack trace is printed.
                  listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                  listener.presenter.saveImage(listener.presenter.imageUrl);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            } else {
               try {
                  listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                  bundle = new Bundle();
                  // The share event is reported before the bundle is filled, so a missing pageUrl,
                  // title or desc stops the share after it has been counted.
                  listener.presenter.shareSensor("qq");
                  bundle.putString("targetUrl", listener.json.getString("pageUrl"));
                  bundle.putString("title", listener.json.getString("title"));
                  bundle.putString("imageUrl", listener.presenter.thumbUrl);
                  bundle.putString("summary", listener.json.getString("desc"));
                  bundle.putString("appName", "示例应用");
                  // thumbUrl goes into the bundle as its imageUrl; share results go to the
                  // presenter's qqShareListener.
                  XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         }
      } else if(listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
         try {
            // Unlike the API 23+ path, thumbUrl is not read here, so a payload without thumbUrl
            // still reaches saveImage.
            listener.presenter.imageUrl = listener.json.getString("imageUrl");
            listener.presenter.saveImage(listener.presenter.imageUrl);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      } else {
         try {
            // Same bundle as the permitted API 23+ branch; any missing key stops the share at that
            // point, with the stack trace printed.
            listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
            Bundle bundle = new Bundle();
            listener.presenter.shareSensor("qq");
            bundle.putString("targetUrl", listener.json.getString("pageUrl"));
            bundle.putString("title", listener.json.getString("title"));
            bundle.putString("imageUrl", listener.presenter.thumbUrl);
            bundle.putString("summary", listener.json.getString("desc"));
            bundle.putString("appName", "示例应用");
            XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
         cn.leo.click.d.d().a(new AudioCommonPresenter11Invoker(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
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
