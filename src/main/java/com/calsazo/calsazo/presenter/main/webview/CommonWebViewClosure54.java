/*
 * Shares to WeChat when its view is clicked. It closes the web view's share dialog if one exists,
 * then calls shareToWx with the captured JSON share data, the mode value 0 and the activity. The
 * click goes through an AspectJ join point and an invoker passed to clickAspect.a, and is then
 * reported to Sensors Data. CommonWebViewClosure55 is the same except that it passes 1.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class CommonWebViewClosure54 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonWebView webView;
    final BaseActivity activity;
    /**
     * The JSON object given to the constructor, kept as is and handed to shareToWx on each click.
     */
    final JSONObject shareData;

    CommonWebViewClosure54(CommonWebView webView, JSONObject jSONObject, BaseActivity baseActivity) {
        this.webView = webView;
        this.shareData = jSONObject;
        this.activity = baseActivity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CommonWebView.java", CommonWebViewClosure54.class);
        // Prepares the static join point for onClick from the given signature strings and number.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$58", "android.view.View", "v", "", "void"), 2427);
    }

    static final void onClick_aroundBody0(CommonWebViewClosure54 listener, View v, JoinPoint joinPoint) {
        // The null check lets the share run even when no share dialog was created.
        if (listener.webView.shareDialog != null) {
            listener.webView.shareDialog.dismiss();
        }
        // The 0 here is the only difference from CommonWebViewClosure55, which passes 1 in the
        // same position.
        listener.webView.shareToWx(listener.shareData, 0, listener.activity);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The click body runs through the single-click aspect
            clickAspect.a(new CommonWebViewClick54Invoker(args).linkClosureAndJoinPoint(69648));
            // Skipped if clickAspect.a throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable unwrapped, whether checked or not.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to the type parameter T lets a checked exception escape undeclared; it never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, so onClickStaticPart is ready before any click.
        initStaticParts();
    }
}
