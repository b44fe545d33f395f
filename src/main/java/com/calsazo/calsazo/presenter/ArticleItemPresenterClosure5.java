/*
 * Click listener whose onClick builds an AspectJ join point, passes it with the listener and view
 * inside a WbShareClickClosure to cn.leo.click.d.d().a, and then records the click with Sensors
 * analytics. Its static around body closes the presenter's dialog when one exists and calls
 * wbShare with the share data given at construction.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ArticleItemPresenterClosure5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final ArticleItemPresenter presenter;
    final JSONObject shareData;

    static {
        initStaticPart();
    }

    ArticleItemPresenterClosure5(ArticleItemPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // The click is routed through the click aspect, which runs the around body.
    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            cn.leo.click.d.d().a(new WbShareClickClosure(
                    new Object[]{this, v, joinPoint}
            ).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Receives the listener, view and join point but uses only the listener; the dialog is closed
     * before wbShare runs.
     */
    static final void onWbShareClick_aroundBody0(final ArticleItemPresenterClosure5 listener, final View v, final JoinPoint joinPoint) {
        if (null != listener.presenter.pDialog) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.wbShare(listener.shareData);
    }

    /**
     * Runs once from the static block and describes onClick(View) returning void as a
     * method-execution static part, which every join point made in onClick shares.
     */
    private static void initStaticPart() {
        Factory factory = new Factory("ArticleItemPresenter.java", ArticleItemPresenterClosure5.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.calsazo.calsazo.presenter.ArticleItemPresenter$13",
                        "android.view.View", "v", "", "void"), 659);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
