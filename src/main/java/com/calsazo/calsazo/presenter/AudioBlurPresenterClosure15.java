/*
 * Starts a QQ share from a JSON payload when its view is clicked. An image share goes through the
 * presenter's saveImage, and a webpage share is built as a QQShare Bundle and sent with the
 * presenter's qqShareListener. On API level 23 and above the click first checks
 * READ_EXTERNAL_STORAGE; when it is missing, the listener only records imageUrl on the presenter,
 * asks for the permission and starts no share. Below that level no check is made. The click
 * reaches shareToQq through a join point and an AjcClosure as in the other share listeners,
 * followed by SensorsDataAutoTrackHelper tracking.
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

/**
 * Click listener for the QQ share button; an image share saves the image first, so on API levels
 * 23 and above it needs read storage permission.
 */
class AudioBlurPresenterClosure15 implements android.view.View.OnClickListener {
    /**
     * Built once in the static initializer from the onClick signature, so every click reuses it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    final AudioBlurPresenter presenter;
    final JSONObject shareData;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioBlurPresenter.java", AudioBlurPresenterClosure15.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioBlurPresenter$22", "android.view.View", "v", "", "void"), 2042);
    }

    static {
        initJoinPoints();
    }

    AudioBlurPresenterClosure15(AudioBlurPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Click body, run through the click aspect's closure
    static final void shareToQq(AudioBlurPresenterClosure15 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Only on SDK 23 and above is storage permission checked at run time; on lower levels the
        // share proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checked against the presenter's base activity, the same activity later passed to
            // requestPermissions and shareToQQ.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // imageUrl is stored on the presenter before asking, while thumbUrl is not read
                // and no share starts on this path.
                if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Request code 103 comes back with the outcome in the activity's
                // onRequestPermissionsResult, where it identifies this request.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            } else {
                if (listener.presenter.pDialog != null) {
                    listener.presenter.pDialog.dismiss();
                }
                // A non-empty imageUrl value selects the image path; an absent key or empty string
                // selects the webpage path.
                if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                        listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                        // If thumbUrl is missing, getString throws before saveImage, so nothing is
                        // saved and only the stack trace is printed.
                        listener.presenter.saveImage(listener.presenter.imageUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // thumbUrl, pageUrl, title and desc are all required; the first missing
                        // one throws and shareToQQ is never called.
                        listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                        Bundle bundle = new Bundle();
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
                        // The thumbnail goes to QQ as a URL rather than bitmap bytes, so this path
                        // needs no Glide load.
                        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
                        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                        XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (listener.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareData.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.shareData.getString("imageUrl");
                listener.presenter.saveImage(listener.presenter.imageUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Same Bundle as the granted branch; any missing key throws and skips the share.
                listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
                Bundle bundle = new Bundle();
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
                bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new AudioBlurPresenterClosure15AjcClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows whatever the click body threw, checked exceptions included, through an erased cast
     * to T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
