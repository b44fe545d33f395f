/*
 * Click listener that either saves an image or shares a link to QQ. onClick builds an AspectJ join
 * point and hands it, with this listener and the view, to `cn.leo.click.d.d().a(...)` inside an
 * AudioPresenterClickClosure13, then tracks the click with Sensors Data. On API 23 and later,
 * handleClick stops and requests READ_EXTERNAL_STORAGE when it is not granted. Once permission is
 * held, or on older devices, params carrying a non-empty imageUrl go to presenter.saveImage.
 * Otherwise a QQ share bundle built from pageUrl, title, thumbUrl and desc is sent through the
 * application's Tencent API with the presenter's qqShareListener.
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
import com.tencent.connect.share.QQShare;

import org.json.JSONException;
import org.json.JSONObject;

class AudioPresenterClosure13 implements View.OnClickListener {
    /**
     * Filled once by the static initializer for AudioPresenter$20.onClick(View); makeJP reads it
     * on every click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart staticPart = null;
    final AudioPresenter presenter;
    final JSONObject params;

    static {
        initStaticPart();
    }

    AudioPresenterClosure13(AudioPresenter presenter, JSONObject params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new AudioPresenterClickClosure13(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPresenter.java", AudioPresenterClosure13.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPresenter$20", "android.view.View", "v", "", "void"), 1998);
    }

    static final void handleClick(AudioPresenterClosure13 listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Runtime storage permission is checked from API 23 on; older devices go straight to
        // sharing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is checked against the presenter's base activity, which is also the
            // activity that receives the request below.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The same image test is used throughout: the JSON text contains "imageUrl" and
                // its value is non-empty. On this path only imageUrl is stored, and the progress
                // dialog stays open.
                if (listener.params.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.params.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.params.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The request is asynchronous: its result goes to the activity's permission
                // callback with request code 103. This handler returns without saving or sharing
                // anything.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                return;
            }
            if (listener.presenter.pDialog != null) {
                listener.presenter.pDialog.dismiss();
            }
            // For example, {"imageUrl":"a","thumbUrl":"b"} leads to saveImage("a"), while
            // {"imageUrl":"","pageUrl":"p",...} goes to the QQ branch.
            if (listener.params.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.params.optString("imageUrl", ""))) {
                try {
                    listener.presenter.imageUrl = listener.params.getString("imageUrl");
                    // thumbUrl is read before saveImage. If it is missing, getString throws,
                    // imageUrl stays set, and saveImage is skipped.
                    listener.presenter.thumbUrl = listener.params.getString("thumbUrl");
                    listener.presenter.saveImage(listener.presenter.imageUrl);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            } else {
                try {
                    listener.presenter.thumbUrl = listener.params.getString("thumbUrl");
                    Bundle params2 = new Bundle();
                    // Each getString throws on a missing key, so one absent field among pageUrl,
                    // title and desc means shareToQQ is never called.
                    params2.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.params.getString("pageUrl"));
                    params2.putString(QQShare.SHARE_TO_QQ_TITLE, listener.params.getString("title"));
                    // The thumbnail is passed to QQ as a URL, not as loaded bitmap data.
                    params2.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                    params2.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.params.getString("desc"));
                    params2.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                    XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params2, listener.presenter.qqShareListener);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
        } else if (listener.params.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.params.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.params.getString("imageUrl");
                listener.presenter.saveImage(listener.presenter.imageUrl);
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
        } else {
            try {
                // This builds the same bundle as the API 23 path, with the same rule that a
                // missing key aborts the share.
                listener.presenter.thumbUrl = listener.params.getString("thumbUrl");
                Bundle params3 = new Bundle();
                params3.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.params.getString("pageUrl"));
                params3.putString(QQShare.SHARE_TO_QQ_TITLE, listener.params.getString("title"));
                params3.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                params3.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.params.getString("desc"));
                params3.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params3, listener.presenter.qqShareListener);
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
