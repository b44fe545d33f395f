/*
 * Shares when its view is clicked and reports the result to a bridge callback. It closes the web
 * view's share dialog if one exists, then calls shareWithCallback with the captured JSON data, the
 * activity and the callback. Like the other click listeners here, the click goes through an
 * AspectJ join point and an invoker passed to clickAspect.a before the Sensors Data tracking call.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.view.View;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class CommonWebViewClosure57 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonWebView webView;
    /**
     * The bridge callback given at construction; it is passed to shareWithCallback on each click
     * and not invoked here.
     */
    final CallBackFunction callback;
    final BaseActivity activity;
    final JSONObject shareData;

    CommonWebViewClosure57(CommonWebView webView, JSONObject jSONObject, BaseActivity baseActivity, CallBackFunction callBackFunction) {
        this.webView = webView;
        this.shareData = jSONObject;
        this.activity = baseActivity;
        this.callback = callBackFunction;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CommonWebView.java", CommonWebViewClosure57.class);
        // Creates the static join point for onClick from the given signature strings and number.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$60", "android.view.View", "v", "", "void"), 2447);
    }

    static final void onClick_aroundBody0(CommonWebViewClosure57 listener, View v, JoinPoint joinPoint) {
        // A missing share dialog only skips the dismissal; the share call still runs.
        if (listener.webView.shareDialog != null) {
            listener.webView.shareDialog.dismiss();
        }
        // Unlike CommonWebViewClosure54 and CommonWebViewClosure55, this passes the callback and
        // no mode value.
        listener.webView.shareWithCallback(listener.shareData, listener.activity, listener.callback);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The click body runs through the single-click aspect
            clickAspect.a(new CommonWebViewClick57Invoker(args).linkClosureAndJoinPoint(69648));
            // Not reached if clickAspect.a throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // The caught Throwable is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Casting to the type parameter T lets a checked exception pass undeclared; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, before any click.
        initStaticParts();
    }
}
