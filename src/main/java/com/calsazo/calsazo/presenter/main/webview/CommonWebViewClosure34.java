/*
 * Closes the web view's payProblemDialog when the view it is attached to is clicked. The click
 * builds an AspectJ join point and hands an invoker over this listener, the view and the join
 * point to clickAspect.a. It then reports the click to Sensors Data. The dismissal itself is in
 * onClick_aroundBody0.
 */
package com.calsazo.calsazo.presenter.main.webview;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonWebViewClosure34 implements View.OnClickListener {
    /**
     * Set by initStaticParts in the static block, and read by each onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonWebView webView;

    CommonWebViewClosure34(CommonWebView webView) {
        this.webView = webView;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CommonWebView.java", CommonWebViewClosure34.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.webview.CommonWebView$4", "android.view.View", "v", "", "void"), 345);
    }

    /**
     * Expects webView.payProblemDialog to be set when the click arrives, because it is dismissed
     * without a null check.
     */
    static final void onClick_aroundBody0(CommonWebViewClosure34 listener, View v, JoinPoint joinPoint) {
        listener.webView.payProblemDialog.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The click body runs through the single-click aspect
            clickAspect.a(new CommonWebViewClick34Invoker(args).linkClosureAndJoinPoint(69648));
            // Reached only when clickAspect.a returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Rethrows the caught Throwable unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave undeclared; the method always throws.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before any click.
        initStaticParts();
    }
}
