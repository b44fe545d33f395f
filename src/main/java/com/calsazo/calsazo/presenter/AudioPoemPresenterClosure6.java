/*
 * Saves the payload image or shares the payload web page to QQ, gating both on the storage read
 * permission on API level 23 and above. onClick builds a join point from the static part set in
 * the static initializer and passes it, this listener and the view to the object from
 * cn.leo.click.d.d() inside an AudioPoemPresenterClickClosure6, then records the click. If the
 * permission is missing, onClickBody only stores imageUrl on the presenter and requests
 * READ_EXTERNAL_STORAGE with request code 103; nothing is saved or shared on that path. With the
 * permission, or on older releases, an image payload goes to presenter.saveImage. Any other
 * payload becomes a QQ share Bundle sent through XApplication.getTencentApi().shareToQQ with the
 * presenter's qqShareListener.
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

class AudioPoemPresenterClosure6
implements View.OnClickListener {
    /**
     * Assigned once by initStaticPart and shared by every click's join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Payload read for imageUrl, thumbUrl, pageUrl, title and desc.
     */
    final JSONObject json;
    /**
     * Presenter whose imageUrl and thumbUrl fields are overwritten here and whose saveImage,
     * qqShareListener and display controller do the work.
     */
    final AudioPoemPresenter presenter;

    static {
        AudioPoemPresenterClosure6.initStaticPart();
    }

    AudioPoemPresenterClosure6(AudioPoemPresenter presenter, JSONObject json) {
        this.presenter = presenter;
        this.json = json;
    }

    /**
     * Click body run through the click aspect: saves the image, or shares the web page to QQ.
     * Asks for storage permission first where needed.
     */
    static final void onClickBody(AudioPoemPresenterClosure6 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Only API level 23 and above check the permission at runtime; lower levels go straight to
        // save or share.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the read permission is checked; a granted result goes straight to save or
            // share.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Stores imageUrl before the request so the presenter already holds it when the
                // request returns; thumbUrl is not stored on this path.
                if (listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.json.getString("imageUrl");
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is not dismissed on this path.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
            } else {
                if (listener.presenter.pDialog != null) {
                    listener.presenter.pDialog.dismiss();
                }
                // Same test as in the other branches: a missing or empty imageUrl sends the
                // payload to QQ instead.
                if (listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.json.getString("imageUrl");
                        // A missing thumbUrl throws here, after imageUrl is set, so saveImage is
                        // skipped and the error is only printed.
                        listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                        listener.presenter.saveImage(listener.presenter.imageUrl);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Any missing key among thumbUrl, pageUrl, title and desc throws before
                        // shareToQQ, so nothing is shared.
                        listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                        Bundle params = new Bundle();
                        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.json.getString("pageUrl"));
                        params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.json.getString("title"));
                        // The thumbnail URL, not the page URL, becomes the QQ share image.
                        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.json.getString("desc"));
                        // The app name is a fixed string.
                        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "\u793a\u4f8b\u5e94\u7528");
                        XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params, listener.presenter.qqShareListener);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (listener.json.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.json.optString("imageUrl", ""))) {
            try {
                // thumbUrl is not read on this path, so a payload without it is still saved here,
                // unlike the granted branch above.
                listener.presenter.imageUrl = listener.json.getString("imageUrl");
                listener.presenter.saveImage(listener.presenter.imageUrl);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Builds the same QQ share as the granted branch above; keep the two in step when
                // changing either.
                listener.presenter.thumbUrl = listener.json.getString("thumbUrl");
                Bundle params = new Bundle();
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.json.getString("pageUrl"));
                params.putString(QQShare.SHARE_TO_QQ_TITLE, listener.json.getString("title"));
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.json.getString("desc"));
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "\u793a\u4f8b\u5e94\u7528");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params, listener.presenter.qqShareListener);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPoemPresenter.java", AudioPoemPresenterClosure6.class);
        // The static part describes a public void onClick(View v) method execution.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemPresenter$14", "android.view.View", "v", "", "void"), 1127);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new AudioPoemPresenterClickClosure6(args).linkClosureAndJoinPoint(69648));
            // Tracked only after the aspect call returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable from the click aspect without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased, so checked throwables leave onClick unwrapped.
        throw (T) thrown;
    }

}
