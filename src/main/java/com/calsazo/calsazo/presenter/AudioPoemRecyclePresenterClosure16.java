/*
 * Click listener that either saves the share image or shares a web page to QQ, depending on
 * whether the share data carries a non-empty imageUrl. onClick wraps the click in an AspectJ join
 * point, and the static onClick_aroundBody36 holds the logic. On API level 23 and above,
 * READ_EXTERNAL_STORAGE must be granted first; without it, the permission is requested and nothing
 * else happens on that click. The presenter's imageUrl and thumbUrl fields are written before use,
 * and its qqShareListener receives the QQ result.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class AudioPoemRecyclePresenterClosure16 implements View.OnClickListener {
    /**
     * The null initializer runs before the static block below because static initializers execute
     * in textual order, so initJoinPoint's assignment is the one that remains.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final AudioPoemRecyclePresenter presenter;
    final JSONObject shareData;

    static {
        initJoinPoint();
    }

    // Builds the static part of the onClick execution join point
    private static void initJoinPoint() {
        Factory factory = new Factory("AudioPoemRecyclePresenter.java", AudioPoemRecyclePresenterClosure16.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemRecyclePresenter$23",
                        "android.view.View", "v", "", "void"), 1944);
    }

    AudioPoemRecyclePresenterClosure16(AudioPoemRecyclePresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Saves the image, or shares the web page to QQ; asks for storage permission first where needed
    static final void onClick_aroundBody36(AudioPoemRecyclePresenterClosure16 closure, View view, JoinPoint clickJoinPoint) {
        // Only API level 23 and above check the permission here. Levels below 23 skip the check
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, imageUrl is stored on the presenter, but the dialog stays
            // open and neither a save nor a share starts on this click.
            if (ContextCompat.checkSelfPermission(closure.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (closure.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(closure.shareData.optString("imageUrl", ""))) {
                    try {
                        closure.presenter.imageUrl = closure.shareData.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The result arrives asynchronously in the activity's permission callback,
                // together with the request code 103.
                ActivityCompat.requestPermissions(closure.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                return;
            }
            if (closure.presenter.pDialog != null) {
                closure.presenter.pDialog.dismiss();
            }
            if (closure.shareData.toString().contains("imageUrl") && !StringUtils.isEmpty(closure.shareData.optString("imageUrl", ""))) {
                try {
                    closure.presenter.imageUrl = closure.shareData.getString("imageUrl");
                    // thumbUrl is read before saveImage, so a payload with imageUrl but no
                    // thumbUrl throws here and saves nothing.
                    closure.presenter.thumbUrl = closure.shareData.getString("thumbUrl");
                    closure.presenter.saveImage(closure.presenter.imageUrl);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // With no usable imageUrl, the page is shared through the QQ SDK: pageUrl becomes the
            // target URL, thumbUrl the image URL and desc the summary. A missing key among these
            // throws before shareToQQ, and nothing is shared.
            try {
                closure.presenter.thumbUrl = closure.shareData.getString("thumbUrl");
                Bundle bundle = new Bundle();
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, closure.shareData.getString("pageUrl"));
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, closure.shareData.getString("title"));
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, closure.presenter.thumbUrl);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, closure.shareData.getString("desc"));
                // The app name is a fixed string rather than a value from the share data.
                bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "小读者学堂");
                XApplication.getTencentApi().shareToQQ(closure.presenter.getDisplayController().getBaseActivity(), bundle, closure.presenter.qqShareListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!closure.shareData.toString().contains("imageUrl") || StringUtils.isEmpty(closure.shareData.optString("imageUrl", ""))) {
            try {
                closure.presenter.thumbUrl = closure.shareData.getString("thumbUrl");
                Bundle bundle = new Bundle();
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, closure.shareData.getString("pageUrl"));
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, closure.shareData.getString("title"));
                bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, closure.presenter.thumbUrl);
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, closure.shareData.getString("desc"));
                bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "小读者学堂");
                XApplication.getTencentApi().shareToQQ(closure.presenter.getDisplayController().getBaseActivity(), bundle, closure.presenter.qqShareListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // This path needs only imageUrl; unlike the path for level 23 and above, thumbUrl
                // is neither read nor required.
                closure.presenter.imageUrl = closure.shareData.getString("imageUrl");
                closure.presenter.saveImage(closure.presenter.imageUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Routes the click through the click aspect's around advice
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, makeJP};
            // The array order is this closure, the view and the join point, matching
            // onClick_aroundBody36's parameters.
            clickAspect.a(new AudioPoemRecyclePresenter16ClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates, while callers see
        // only a RuntimeException return type.
        throw (T) thrown;
    }
}
