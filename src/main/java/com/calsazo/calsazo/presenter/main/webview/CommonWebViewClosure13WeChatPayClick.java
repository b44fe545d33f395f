/*
 * Listens for clicks on the WeChat row of the package payment dialog. Each click wraps the
 * listener, the view and a fresh AspectJ join point in an invoker and passes it to clickAspect.a,
 * then records the click with Sensors Data. onClick_aroundBody0 holds the body. If WeChat is
 * installed, it pays for the package through the owning CommonWebView and then closes the dialog;
 * otherwise it shows a toast and leaves the dialog open.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.util.WeChatUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonWebViewClosure13WeChatPayClick implements View.OnClickListener {
    /**
     * Filled by initStaticParts from the static block, and read by every onClick call.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonWebViewClosure13 this$0;
    final CallBackFunction val$callback;
    final MaterialDialog val$dialog;
    final int val$packageId;
    final int val$packageNum;

    CommonWebViewClosure13WeChatPayClick(CommonWebViewClosure13 commonWebViewClosure13, int i, int i2, CallBackFunction callBackFunction, MaterialDialog materialDialog) {
        this.this$0 = commonWebViewClosure13;
        this.val$packageId = i;
        this.val$packageNum = i2;
        this.val$callback = callBackFunction;
        this.val$dialog = materialDialog;
    }

    /**
     * Creates the static join point that describes onClick; its arguments are passed through to
     * Factory unchanged.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("CommonWebView.java", CommonWebViewClosure13WeChatPayClick.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$20$1", "android.view.View", "v", "", "void"), 782);
    }

    /**
     * Static, so every value comes from the listener parameter: the ids and callback it captured,
     * and the activity held by its enclosing bridge handler.
     */
    static final void onClick_aroundBody0(CommonWebViewClosure13WeChatPayClick listener, View v, JoinPoint joinPoint) {
        if (WeChatUtils2.isWeChatInstalled()) {
            listener.this$0.this$0.payPackageByWeChat(listener.val$packageId, listener.val$packageNum, listener.this$0.val$activity, listener.val$callback);
            // Dismissed only after a payment has been started; on the not-installed path the
            // dialog stays so AliPay can still be chosen.
            listener.val$dialog.dismiss();
            return;
        }
        // The bridge callback is not invoked on this path.
        ToastUtil.show("您未安装微信客户端");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The click body runs through the single-click aspect
            clickAspect.a(new CommonWebViewClick13_1Invoker(args).linkClosureAndJoinPoint(69648));
            // Reached only if clickAspect.a returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Passes the caught Throwable on as it is, with no wrapping; the throw keyword only
            // closes the catch for Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to the type parameter T lets a checked exception escape undeclared; the method
     * always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, before any click can arrive.
        initStaticParts();
    }
}
