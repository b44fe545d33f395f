/*
 * Handles a click that either saves an image or shares a webpage to QQ, driven by a JSON config.
 * From API 23 up it first checks READ_EXTERNAL_STORAGE. Without that permission it stores imageUrl
 * on the presenter if present, asks for the permission and shares nothing on this click. With the
 * permission, or on older versions, a non-empty imageUrl goes to the presenter's saveImage.
 * Otherwise a bundle is built and passed to the Tencent API's shareToQQ with the presenter's
 * qqShareListener. onClick wraps the click in a join point and hands it to a click closure before
 * analytics tracking.
 */
package com.calsazo.calsazo.presenter.dub;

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

import org.json.JSONException;
import org.json.JSONObject;

class DubPlayerPresenterClosure13 implements View.OnClickListener {
    /**
     * Static join-point descriptor, created once in the static initializer.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final DubPlayerPresenter presenter;
    final JSONObject config;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DubPlayerPresenter.java", DubPlayerPresenterClosure13.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubPlayerPresenter$20", "android.view.View", "v", "", "void"), 1268);
    }

    DubPlayerPresenterClosure13(DubPlayerPresenter dubPlayerPresenter, JSONObject jSONObject) {
        this.config = jSONObject;
        this.presenter = dubPlayerPresenter;
    }

    /**
     * Its three parameters match the array onClick packs for the click closure.
     */
    static final void onClickBody(DubPlayerPresenterClosure13 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The permission check runs from API 23 up. Lower versions go straight to the share
        // logic.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is checked against the base activity, which is also the activity that
            // receives the request below.
            if (ContextCompat.checkSelfPermission(listener.presenter.getDisplayController().getBaseActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Stores imageUrl before asking, so the presenter already holds it while the
                // prompt is open; thumbUrl is not read on this path.
                if (listener.config.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.config.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.config.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Request code 103 comes back with the permission result, and no save or share
                // happens on this path.
                ActivityCompat.requestPermissions(listener.presenter.getDisplayController().getBaseActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
            } else {
                // Only this branch dismisses pDialog; the not-granted path and the paths below API
                // 23 leave it as is.
                if (listener.presenter.pDialog != null) {
                    listener.presenter.pDialog.dismiss();
                }
                // Image test: the JSON text must contain "imageUrl" and its value must be
                // non-empty.
                if (listener.config.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.config.optString("imageUrl", ""))) {
                    try {
                        listener.presenter.imageUrl = listener.config.getString("imageUrl");
                        // A missing thumbUrl throws before saveImage, so in that case the image is
                        // not saved.
                        listener.presenter.thumbUrl = listener.config.getString("thumbUrl");
                        listener.presenter.saveImage(listener.presenter.imageUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A missing key among thumbUrl, pageUrl, title and desc throws before
                        // shareToQQ, so nothing is shared.
                        listener.presenter.thumbUrl = listener.config.getString("thumbUrl");
                        Bundle bundle = new Bundle();
                        bundle.putString("targetUrl", listener.config.getString("pageUrl"));
                        bundle.putString("title", listener.config.getString("title"));
                        // The bundle's imageUrl key carries the thumbnail URL, not the config's
                        // imageUrl.
                        bundle.putString("imageUrl", listener.presenter.thumbUrl);
                        bundle.putString("summary", listener.config.getString("desc"));
                        bundle.putString("appName", "示例应用");
                        XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (listener.config.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.config.optString("imageUrl", ""))) {
            try {
                listener.presenter.imageUrl = listener.config.getString("imageUrl");
                listener.presenter.saveImage(listener.presenter.imageUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Same QQ webpage share as the granted branch above.
            try {
                listener.presenter.thumbUrl = listener.config.getString("thumbUrl");
                Bundle bundle2 = new Bundle();
                bundle2.putString("targetUrl", listener.config.getString("pageUrl"));
                bundle2.putString("title", listener.config.getString("title"));
                bundle2.putString("imageUrl", listener.presenter.thumbUrl);
                bundle2.putString("summary", listener.config.getString("desc"));
                bundle2.putString("appName", "示例应用");
                XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle2, listener.presenter.qqShareListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            // Analytics tracking runs after the click closure returns; a throwable is rethrown
            // unchanged and skips it.
            cn.leo.click.d.d().a(new DubPlayerClick13Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the click aspect's undeclared throwable unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
