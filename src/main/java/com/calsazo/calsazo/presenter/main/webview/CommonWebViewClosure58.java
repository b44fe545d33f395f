/*
 * Handles a tap that shares web content to a QQ session, as described by a JSON payload. onClick
 * builds an AspectJ join point and passes a CommonWebViewClick58Invoker holding this listener, the
 * view and the join point to the click aspect. It then reports the click to Sensors Data. The
 * share itself runs in handleQqShareToSessionClick when that invoker is run. The handler writes
 * the web view's imageUrl, thumbUrl and isPageShare fields and drives the activity's loading
 * dialog.
 */
package com.calsazo.calsazo.presenter.main.webview;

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
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class CommonWebViewClosure58 implements View.OnClickListener {
    /**
     * Describes the onClick execution for the join point; it is built once in the static
     * initializer and shared by every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    final CommonWebView webView;
    final BaseActivity activity;
    /**
     * The share payload: pageUrl, title, desc and thumbUrl are read for a page share, and imageUrl
     * for an image share.
     */
    final JSONObject data;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory;
        // The Factory records the source file name, and the signature names CommonWebView$61 as
        // the declaring type rather than this class.
        joinPointStaticPart = (factory = new Factory("CommonWebView.java", CommonWebViewClosure58.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$61",
                "android.view.View", "v", "", "void"), 2457);
    }

    CommonWebViewClosure58(CommonWebView commonWebView, BaseActivity baseActivity, JSONObject jSONObject) {
        this.webView = commonWebView;
        this.activity = baseActivity;
        this.data = jSONObject;
    }

    /**
     * When QQ is not installed, this only shows a toast. Otherwise it dismisses any open share
     * dialog, and the payload picks the path. A non-empty imageUrl value is shared as an image
     * through shareImageToQq; anything else shares the page via the Tencent API. Example:
     * {"imageUrl":""} passes the substring test, but optString returns an empty string, so the
     * page share runs.
     */
    static final void handleQqShareToSessionClick(CommonWebViewClosure58 listener, View v, JoinPoint joinPoint) {
        if (WeChatUtils2.isQqInstalled()) {
            if (listener.webView.shareDialog != null) {
                listener.webView.shareDialog.dismiss();
            }
            // From API 23 on a missing READ_EXTERNAL_STORAGE permission stops the share here; below
            // it both branches behave the same without the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without the permission, a non-empty image URL is saved on the web view and a
                // request with code 103 is made; the share does not start in this call.
                if (ContextCompat.checkSelfPermission(listener.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    if (listener.data.toString().contains("imageUrl") && !StringUtils.isEmpty(listener.data.optString("imageUrl", ""))) {
                        try {
                            listener.webView.imageUrl = listener.data.getString("imageUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    ActivityCompat.requestPermissions(listener.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 103);
                    return;
                }
                // The loading dialog is shown before either share; each JSONException path
                // dismisses it again, while the success paths here do not.
                listener.activity.showLoading("处理中...");
                if (!listener.data.toString().contains("imageUrl") || StringUtils.isEmpty(listener.data.optString("imageUrl", ""))) {
                    try {
                        // thumbUrl is stored before the other keys are read. A missing pageUrl,
                        // title or desc therefore throws after the web view already holds the new
                        // thumbUrl.
                        listener.webView.thumbUrl = listener.data.getString("thumbUrl");
                        Bundle bundle = new Bundle();
                        bundle.putString("targetUrl", listener.data.getString("pageUrl"));
                        bundle.putString("title", listener.data.getString("title"));
                        // The page share's image is the thumbnail, not imageUrl.
                        bundle.putString("imageUrl", listener.webView.thumbUrl);
                        bundle.putString("summary", listener.data.getString("desc"));
                        bundle.putString("appName", "示例应用");
                        // Marks the share as a page share before handing off to shareToQQ, which
                        // reports to the web view's qqShareListener.
                        listener.webView.isPageShare = true;
                        XApplication.getTencentApi().shareToQQ(listener.activity, bundle, listener.webView.qqShareListener);
                    } catch (JSONException e) {
                        listener.activity.dismissLoadingDialog();
                        e.printStackTrace();
                    }
                } else {
                    try {
                        listener.webView.imageUrl = listener.data.getString("imageUrl");
                        listener.webView.shareImageToQq(listener.webView.imageUrl, listener.activity);
                    } catch (JSONException e) {
                        listener.activity.dismissLoadingDialog();
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Below API 23, the same two share paths run with no permission check.
            listener.activity.showLoading("处理中...");
            if (!listener.data.toString().contains("imageUrl") || StringUtils.isEmpty(listener.data.optString("imageUrl", ""))) {
                try {
                    listener.webView.thumbUrl = listener.data.getString("thumbUrl");
                    Bundle bundle = new Bundle();
                    bundle.putString("targetUrl", listener.data.getString("pageUrl"));
                    bundle.putString("title", listener.data.getString("title"));
                    bundle.putString("imageUrl", listener.webView.thumbUrl);
                    bundle.putString("summary", listener.data.getString("desc"));
                    bundle.putString("appName", "示例应用");
                    listener.webView.isPageShare = true;
                    XApplication.getTencentApi().shareToQQ(listener.activity, bundle, listener.webView.qqShareListener);
                } catch (JSONException e) {
                    listener.activity.dismissLoadingDialog();
                    e.printStackTrace();
                }
            } else {
                try {
                    listener.webView.imageUrl = listener.data.getString("imageUrl");
                    listener.webView.shareImageToQq(listener.webView.imageUrl, listener.activity);
                } catch (JSONException e) {
                    listener.activity.dismissLoadingDialog();
                    e.printStackTrace();
                }
            }
            return;
        }
        ToastUtil.show("您还没有安装QQ客户端，不能分享！");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // The arguments are the static part, this as both the this and target objects, and the
            // clicked view.
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // Tracking runs only after the aspect call returns; a throwable from it skips tracking
            // and is rethrown through sneakyThrow.
            clickAspect.a(new CommonWebViewClick58Invoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the click aspect without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave onClick, which declares none.
        throw (T) thrown;
    }
}
