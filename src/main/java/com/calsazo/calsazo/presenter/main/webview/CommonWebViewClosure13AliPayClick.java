/*
 * Listens for clicks on the AliPay row of the package payment dialog. A click builds an AspectJ
 * join point from the static part prepared when the class loads. It then passes an invoker holding
 * this listener, the view and the join point to clickAspect.a, and afterwards reports the click to
 * Sensors Data. The real work is in onClick_aroundBody0. When AliPay is installed, it starts the
 * package payment through the owning CommonWebView and closes the dialog; otherwise it shows a
 * toast.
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

class CommonWebViewClosure13AliPayClick implements View.OnClickListener {
    /**
     * Stays null until the static block calls initStaticParts, and onClick uses it to build each
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonWebViewClosure13 this$0;
    final CallBackFunction val$callback;
    final MaterialDialog val$dialog;
    final int val$packageId;
    final int val$packageNum;

    CommonWebViewClosure13AliPayClick(CommonWebViewClosure13 commonWebViewClosure13, int i, int i2, CallBackFunction callBackFunction, MaterialDialog materialDialog) {
        this.this$0 = commonWebViewClosure13;
        this.val$packageId = i;
        this.val$packageNum = i2;
        this.val$callback = callBackFunction;
        this.val$dialog = materialDialog;
    }

    /**
     * Builds the static join point for onClick's execution; the signature strings and the number
     * are handed to Factory as they stand.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("CommonWebView.java", CommonWebViewClosure13AliPayClick.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$20$2", "android.view.View", "v", "", "void"), 794);
    }

    /**
     * Static, so every field is read through the listener argument; the view and the join point
     * are not used in the body.
     */
    static final void onClick_aroundBody0(CommonWebViewClosure13AliPayClick listener, View v, JoinPoint joinPoint) {
        if (AliPayInstallUtils.isAliPayInstalled()) {
            // The package payment takes the same arguments the WeChat path uses.
            listener.this$0.this$0.payPackageByAliPay(listener.val$packageId, listener.val$packageNum, listener.this$0.val$activity, listener.val$callback);
            // Closed only after the payment call returns, so when AliPay is missing the dialog
            // stays open and another method can be picked.
            listener.val$dialog.dismiss();
            return;
        }
        // Only a toast is shown here; the bridge callback is left uncalled.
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
            clickAspect.a(new CommonWebViewClick13_2Invoker(args).linkClosureAndJoinPoint(69648));
            // Runs after clickAspect.a returns, and is skipped if that call throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the same Throwable unwrapped, checked or not. The throw keyword
            // only lets the catch block end for Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so onClickStaticPart is set before any click.
        initStaticParts();
    }
}
