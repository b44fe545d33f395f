/*
 * Listens for clicks on the WeChat row of the product payment dialog. A click wraps this listener,
 * the view and a new AspectJ join point in an invoker for clickAspect.a, then logs the click with
 * Sensors Data. The body, onClick_aroundBody0, checks that WeChat is installed. If so, it calls
 * payProductByWeChat on the owning CommonWebView with the captured string id, count, product type,
 * activity and callback, then closes the dialog. Otherwise it shows a toast and leaves the dialog
 * open.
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

class CommonWebViewClosure14WeChatPayClick implements View.OnClickListener {
    /**
     * Filled once by initStaticParts from the static block; onClick reads it on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonWebViewClosure14 this$0;
    final CallBackFunction val$callback;
    final MaterialDialog val$dialog;
    /**
     * Kept as the string parsed by the bridge handler, and passed to the payment call without
     * conversion.
     */
    final String val$packageId;
    final int val$packageNum;
    final int val$productType;

    CommonWebViewClosure14WeChatPayClick(CommonWebViewClosure14 commonWebViewClosure14, String str, int i, int i2, CallBackFunction callBackFunction, MaterialDialog materialDialog) {
        this.this$0 = commonWebViewClosure14;
        this.val$packageId = str;
        this.val$packageNum = i;
        this.val$productType = i2;
        this.val$callback = callBackFunction;
        this.val$dialog = materialDialog;
    }

    /**
     * Makes the static join point for onClick and passes its signature strings and number to
     * Factory unchanged.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("CommonWebView.java", CommonWebViewClosure14WeChatPayClick.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$21$1", "android.view.View", "v", "", "void"), 844);
    }

    /**
     * Static, so it reaches the web view and the activity through the listener's enclosing bridge
     * handler.
     */
    static final void onClick_aroundBody0(CommonWebViewClosure14WeChatPayClick listener, View v, JoinPoint joinPoint) {
        if (WeChatUtils2.isWeChatInstalled()) {
            listener.this$0.this$0.payProductByWeChat(listener.val$packageId, listener.val$packageNum, listener.val$productType, listener.this$0.val$activity, listener.val$callback);
            // Dismissed only after the payment call, so without WeChat the dialog stays up for the
            // AliPay choice.
            listener.val$dialog.dismiss();
            return;
        }
        // The callback is not invoked on this path.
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
            clickAspect.a(new CommonWebViewClick14_1Invoker(args).linkClosureAndJoinPoint(69648));
            // Runs only if clickAspect.a returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // The caught Throwable is rethrown as it is; the throw keyword only lets the catch
            // block end for Java's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Casts to the type parameter T so a checked exception escapes without being declared; it
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class loads, so the static part exists before the first click.
        initStaticParts();
    }
}
