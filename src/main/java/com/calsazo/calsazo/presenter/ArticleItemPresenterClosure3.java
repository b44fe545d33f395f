/*
 * Click listener that, when tapped, builds an AspectJ join point for its own onClick and hands it,
 * together with itself and the view, to a ShareToWxFriendClickClosure passed to
 * cn.leo.click.d.d().a, then reports the click to Sensors analytics. The static around body does
 * the work: it closes the presenter's dialog if one is set, then shares the stored JSON to a
 * WeChat chat session through shareToWx. The presenter and share data are fixed at construction,
 * and only that body reads them.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ArticleItemPresenterClosure3 implements View.OnClickListener {
    /**
     * The static block sets this at class load. Static initializers run in source order, so the
     * null here is assigned first and then replaced, and every makeJP call sees a built static
     * part.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;
    final ArticleItemPresenter presenter;
    final JSONObject shareData;

    static {
        initStaticPart();
    }

    ArticleItemPresenterClosure3(ArticleItemPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // The click is routed through the click aspect, which runs the around body.
    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            cn.leo.click.d.d().a(new ShareToWxFriendClickClosure(
                    new Object[]{this, v, joinPoint}
            ).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onShareToWxFriendClick_aroundBody0(final ArticleItemPresenterClosure3 listener, final View v, final JoinPoint joinPoint) {
        if (null != listener.presenter.pDialog) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.shareToWx(listener.shareData, SendMessageToWX.Req.WXSceneSession);
    }

    private static void initStaticPart() {
        Factory factory = new Factory("ArticleItemPresenter.java", ArticleItemPresenterClosure3.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.calsazo.calsazo.presenter.ArticleItemPresenter$11",
                        "android.view.View", "v", "", "void"), 639);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
