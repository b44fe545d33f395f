/*
 * Listens for clicks on the AliPay row of the product payment dialog. Each click builds an AspectJ
 * join point from the class's static part and passes an invoker over this listener, the view and
 * that join point to clickAspect.a. It then reports the click to Sensors Data. The body,
 * onClick_aroundBody0, calls payProductByAliPay on the owning CommonWebView with the captured
 * string id, count and product type, then dismisses the dialog. If AliPay is not installed it only
 * shows a toast.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.AliPayInstallUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonWebViewClosure14AliPayClick implements View.OnClickListener {
    /**
     * Null until the static block runs initStaticParts; each onClick uses it to build a new join
     * point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonWebViewClosure14 this$0;
    final CallBackFunction val$callback;
    final MaterialDialog val$dialog;
    /**
     * Kept as the string parsed by the bridge handler; it is not converted to a number before the
     * payment call.
     */
    final String val$packageId;
    final int val$packageNum;
    final int val$productType;

    CommonWebViewClosure14AliPayClick(CommonWebViewClosure14 commonWebViewClosure14, String str, int i, int i2, CallBackFunction callBackFunction, MaterialDialog materialDialog) {
        this.this$0 = commonWebViewClosure14;
        this.val$packageId = str;
        this.val$packageNum = i;
        this.val$productType = i2;
        this.val$callback = callBackFunction;
        this.val$dialog = materialDialog;
    }

    /**
     * Builds the static join point describing onClick's execution from the given signature strings
     * and number.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("CommonWebView.java", CommonWebViewClosure14AliPayClick.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$21$2", "android.view.View", "v", "", "void"), 856);
    }

    /**
     * Static, so every field is read through the listener argument; the view and the join point
     * are unused.
     */
    static final void onClick_aroundBody0(CommonWebViewClosure14AliPayClick listener, View v, JoinPoint joinPoint) {
        if (AliPayInstallUtils.isAliPayInstalled()) {
            listener.this$0.this$0.payProductByAliPay(listener.val$packageId, listener.val$packageNum, listener.val$productType, listener.this$0.val$activity, listener.val$callback);
            // Closed only once payment has been started; the not-installed branch leaves the
            // dialog open.
            listener.val$dialog.dismiss();
            return;
        }
        // Only a toast here; the callback stays uncalled.
        ToastUtil.show("您未安装支付宝客户端");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The click body runs through the single-click aspect
            clickAspect.a(new CommonWebViewClick14_2Invoker(args).linkClosureAndJoinPoint(69648));
            // Skipped if clickAspect.a throws, because the exception jumps straight to the catch.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Rethrows the original Throwable without wrapping; the throw keyword only makes the
            // catch end for Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass through undeclared; the method always
     * throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once on class load, before onClick can be called.
        initStaticParts();
    }
}
