/*
 * Shares a course to QQ through XApplication's Tencent API, with the presenter's qqShareListener
 * receiving the result. The Bundle comes from the share JSON: targetUrl from pageUrl, title,
 * imageUrl from thumbUrl, summary from desc, plus a fixed appName. The thumbUrl is also stored on
 * the presenter before sharing. onClick only routes the click through the AspectJ join point,
 * ClickTracker and Sensors tracking, while performClick holds the logic.
 */
package com.calsazo.calsazo.presenter.poem;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.leo.click.ClickTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener for sharing to QQ. From SDK level 23 it first requires READ_EXTERNAL_STORAGE
 * and requests it with code 103 when it is missing.
 */
class GXCourseDetailPresenterClosure13 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GXCourseDetailPresenter presenter;
    final JSONObject data;

    static {
        // Runs once at class load so clickJoinPoint exists before any onClick uses it.
        initJoinPoints();
    }

    static final void performClick(GXCourseDetailPresenterClosure13 closure, View view, JoinPoint jp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permission is checked against the base activity. When it is not granted, this
            // click shares nothing; it only stores imageUrl and issues the request.
            if (ContextCompat.checkSelfPermission(closure.presenter.getDisplayController().getBaseActivity(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // imageUrl is stored only when the key text appears and its value is non-empty;
                // for example, {"imageUrl":""} leaves presenter.imageUrl unchanged.
                if (closure.data.toString().contains("imageUrl") && !StringUtils.isEmpty(closure.data.optString("imageUrl", ""))) {
                    try {
                        closure.presenter.imageUrl = closure.data.getString("imageUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The result of this request is delivered to the base activity under request code
                // 103; this method returns without waiting for it.
                ActivityCompat.requestPermissions(closure.presenter.getDisplayController().getBaseActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
            } else {
                if (closure.presenter.pDialog != null) {
                    closure.presenter.pDialog.dismiss();
                }
                try {
                    // A missing thumbUrl, pageUrl, title or desc throws before shareToQQ, so the
                    // share is skipped and the trace only printed. thumbUrl may already be stored
                    // if a later key is the missing one.
                    closure.presenter.thumbUrl = closure.data.getString("thumbUrl");
                    Bundle params = new Bundle();
                    params.putString("targetUrl", closure.data.getString("pageUrl"));
                    params.putString("title", closure.data.getString("title"));
                    params.putString("imageUrl", closure.presenter.thumbUrl);
                    params.putString("summary", closure.data.getString("desc"));
                    params.putString("appName", "小读者学堂");
                    XApplication.getTencentApi().shareToQQ(closure.presenter.getDisplayController().getBaseActivity(), params, closure.presenter.qqShareListener);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            // Below SDK 23 there are no runtime permissions, so the same Bundle is built and
            // shared at once.
            try {
                closure.presenter.thumbUrl = closure.data.getString("thumbUrl");
                Bundle params = new Bundle();
                params.putString("targetUrl", closure.data.getString("pageUrl"));
                params.putString("title", closure.data.getString("title"));
                params.putString("imageUrl", closure.presenter.thumbUrl);
                params.putString("summary", closure.data.getString("desc"));
                params.putString("appName", "小读者学堂");
                XApplication.getTencentApi().shareToQQ(closure.presenter.getDisplayController().getBaseActivity(), params, closure.presenter.qqShareListener);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GXCourseDetailPresenter.java", GXCourseDetailPresenterClosure13.class);
        // The static part names a public onClick(View) execution with these signature strings for
        // makeJP to pair with each click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseDetailPresenter$20", "android.view.View", "v", "", "void"), 1189);
    }

    GXCourseDetailPresenterClosure13(GXCourseDetailPresenter presenter, JSONObject data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            CourseDetailClickClosure13 clickClosure = new CourseDetailClickClosure13(new Object[]{this, view, joinPoint});
            ClickTracker.getInstance().handleClick(clickClosure.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked throwables of the click advice unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked throwable pass through unwrapped while the
        // RuntimeException return type keeps the throw statement in onClick valid.
        throw (T) thrown;
    }
}
