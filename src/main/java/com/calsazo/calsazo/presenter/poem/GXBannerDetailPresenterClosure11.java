/*
 * Click listener that shares the stored JSON to QQ through the Tencent API, with a
 * storage-permission gate on API 23 and later. onClick hands the click, with a join point built
 * from the class-load signature, to the click aspect, which then runs onClickAdvice. The advice
 * fills a Bundle from the JSON keys thumbUrl, pageUrl, title and desc, and writes the presenter's
 * thumbUrl and imageUrl fields as shared state. The presenter's qqShareListener receives the share
 * outcome.
 */
package com.calsazo.calsazo.presenter.poem;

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

class GXBannerDetailPresenterClosure11 implements View.OnClickListener {
    /**
     * Set once by initClickSignature during class initialization, before any instance can be
     * clicked.
     */
    private static JoinPoint.StaticPart clickSignature = null;
    final JSONObject shareJson;
    final GXBannerDetailPresenter presenter;

    GXBannerDetailPresenterClosure11(GXBannerDetailPresenter presenter, JSONObject jSONObject) {
        this.presenter = presenter;
        this.shareJson = jSONObject;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Routes the click through the click aspect, which then runs onClickAdvice
            JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
            cn.leo.click.d.d().a(new GXBannerDetailPresenter11ClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickAdvice(GXBannerDetailPresenterClosure11 listener, View view, JoinPoint joinPoint) {
        Bundle params;
        // Runtime permissions exist only from API 23 (M). Below that, the else branch shares at
        // once and does not dismiss pDialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When READ_EXTERNAL_STORAGE is not granted, this click only records the image URL and
            // requests the permission; no share is sent.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // The text check filters first, and optString with an empty default then treats a
                // missing imageUrl and an empty one the same way. For example, {"imageUrl":""}
                // leaves presenter.imageUrl unchanged.
                if (listener.shareJson.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.shareJson.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.shareJson.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Request code 103 identifies this request in the activity's permission-result
                // callback.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
                return;
            }
            if (listener.presenter.pDialog != null) {
                listener.presenter.pDialog.dismiss();
            }
            try {
                // getString throws JSONException for a missing key. If pageUrl, title or desc is
                // absent, thumbUrl is already written and shareSensor("qq") has already run, but
                // shareToQQ is never reached and the exception is only printed.
                listener.presenter.thumbUrl = listener.shareJson.getString("thumbUrl");
                params = new Bundle();
                listener.presenter.shareSensor("qq");
                params.putString("targetUrl", listener.shareJson.getString("pageUrl"));
                params.putString("title", listener.shareJson.getString("title"));
                // QQ's imageUrl field gets the thumbnail URL, not the JSON's imageUrl.
                params.putString("imageUrl", listener.presenter.thumbUrl);
                params.putString("summary", listener.shareJson.getString("desc"));
                params.putString("appName", "晨光书房");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params, listener.presenter.qqShareListener);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        } else {
            try {
                // Same steps as the permitted branch above, with no permission check and no dialog
                // dismissal.
                listener.presenter.thumbUrl = listener.shareJson.getString("thumbUrl");
                params = new Bundle();
                listener.presenter.shareSensor("qq");
                params.putString("targetUrl", listener.shareJson.getString("pageUrl"));
                params.putString("title", listener.shareJson.getString("title"));
                params.putString("imageUrl", listener.presenter.thumbUrl);
                params.putString("summary", listener.shareJson.getString("desc"));
                params.putString("appName", "晨光书房");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), params, listener.presenter.qqShareListener);
            } catch (JSONException e22) {
                e22.printStackTrace();
            }
        }
    }

    static {
        initClickSignature();
    }

    private static void initClickSignature() {
        // Builds the static join-point part for a void onClick(View) method, which onClick needs
        // before makeJP can be called.
        Factory factory = new Factory("GXBannerDetailPresenter.java", GXBannerDetailPresenterClosure11.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXBannerDetailPresenter$9", "android.view.View", "v", "", "void"), 666);
    }

    // Rethrows any throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
