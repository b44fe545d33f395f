/*
 * Click listener for sharing to the WeChat timeline. onClick creates an AspectJ join point for
 * itself, wraps the listener, view and join point in a ShareToWxTimelineClickClosure for
 * cn.leo.click.d.d().a, and then reports the click to Sensors analytics. The static around body
 * dismisses the presenter's dialog when present and calls shareToWx with the stored JSON and the
 * timeline scene.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ArticleItemPresenterClosure4 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final ArticleItemPresenter presenter;
    final JSONObject shareData;

    static {
        initStaticPart();
    }

    ArticleItemPresenterClosure4(ArticleItemPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // The click is routed through the click aspect, which runs the around body.
    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            cn.leo.click.d.d().a(new ShareToWxTimelineClickClosure(
                    new Object[]{this, v, joinPoint}
            ).linkClosureAndJoinPoint(69648));
            // Reached only if cn.leo.click.d.d().a returns normally; any throwable skips the
            // analytics call and is rethrown unchanged by sneakyThrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onShareToWxTimelineClick_aroundBody0(final ArticleItemPresenterClosure4 listener, final View v, final JoinPoint joinPoint) {
        if (null != listener.presenter.pDialog) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.shareToWx(listener.shareData, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleItemPresenter.java", ArticleItemPresenterClosure4.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.calsazo.calsazo.presenter.ArticleItemPresenter$12",
                        "android.view.View", "v", "", "void"), 649);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // checked or not. The RuntimeException return type only lets callers write throw in front
        // of the call.
        throw (T) thrown;
    }
}
