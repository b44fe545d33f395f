/*
 * Shares to WeChat when its view is clicked. It closes the web view's share dialog if there is
 * one, then calls shareToWx with the captured JSON data, the mode value 1 and the activity. Clicks
 * are wrapped in an AspectJ join point and an invoker for clickAspect.a, then reported to Sensors
 * Data. CommonWebViewClosure54 does the same but passes 0.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class CommonWebViewClosure55 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonWebView webView;
    final BaseActivity activity;
    /**
     * Kept from the constructor and passed to shareToWx on every click.
     */
    final JSONObject shareData;

    CommonWebViewClosure55(CommonWebView webView, JSONObject jSONObject, BaseActivity baseActivity) {
        this.webView = webView;
        this.shareData = jSONObject;
        this.activity = baseActivity;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CommonWebView.java", CommonWebViewClosure55.class);
        // Builds the static join point for onClick; the signature strings and number go to Factory
        // as they stand.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$59", "android.view.View", "v", "", "void"), 2437);
    }

    static final void onClick_aroundBody0(CommonWebViewClosure55 listener, View v, JoinPoint joinPoint) {
        // Dismissal is skipped when no share dialog exists, but the share below still runs.
        if (listener.webView.shareDialog != null) {
            listener.webView.shareDialog.dismiss();
        }
        // Passes 1, where CommonWebViewClosure54 passes 0 in the same position.
        listener.webView.shareToWx(listener.shareData, 1, listener.activity);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The click body runs through the single-click aspect
            clickAspect.a(new CommonWebViewClick55Invoker(args).linkClosureAndJoinPoint(69648));
            // Runs only if clickAspect.a returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Rethrows the original Throwable without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape undeclared; the method always
     * throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before onClick is used.
        initStaticParts();
    }
}
