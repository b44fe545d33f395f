/*
 * Click listener that shares the stored JSON to the WeChat Moments timeline through
 * ArticleDetailWebViewPresenter. onClick creates an AspectJ join point and packs this listener,
 * the view and that join point into a WebViewWxTimelineShareClickClosure passed to cn.leo.click.d,
 * then tracks the click. dismissAndShareToWxTimeline closes the presenter's dialog if one exists
 * and calls shareToWx with the timeline scene. The static join-point part is built once, at class
 * load.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ArticleDetailWebViewPresenterClosure17 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final ArticleDetailWebViewPresenter presenter;
    final JSONObject shareInfo;

    static {
        // Fills joinPointStatic once, before onClick can use it.
        initJoinPoint();
    }

    ArticleDetailWebViewPresenterClosure17(ArticleDetailWebViewPresenter presenter, JSONObject shareInfo) {
        this.presenter = presenter;
        this.shareInfo = shareInfo;
    }

    // The click is routed through the click aspect, which runs dismissAndShareToWxTimeline.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            // This listener is both the executing object and the target, and the view is the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new WebViewWxTimelineShareClickClosure(args).linkClosureAndJoinPoint(69648));
            // If the call above throws, this is skipped and the throwable is rethrown unchanged.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dismissAndShareToWxTimeline(ArticleDetailWebViewPresenterClosure17 listener, View v, JoinPoint joinPoint) {
        // Null-checked because the presenter may have no dialog; the dialog closes before the
        // share starts.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // WXSceneTimeline posts to Moments; the chat listener passes WXSceneSession instead.
        listener.presenter.shareToWx(listener.shareInfo, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ArticleDetailWebViewPresenter.java", ArticleDetailWebViewPresenterClosure17.class);
        // Join points made here carry the signature onClick(View v) of
        // ArticleDetailWebViewPresenter$23.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ArticleDetailWebViewPresenter$23", "android.view.View", "v", "", "void"), 682);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at runtime, so the original throwable propagates; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
