/*
 * Handles one button of the share dialog: it dismisses the presenter's dialog if one is showing,
 * then shares the captured share data to the WeChat timeline scene. The click passes through an
 * AspectJ join point first. onClick builds that join point from the static part that ajc$preClinit
 * prepares when the class loads. It packs the listener, the view and the join point into a closure
 * and passes it to the aspect object. It then records the click with Sensors Data tracking.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ArticleDetailPresenter$10 implements View.OnClickListener {
    /**
     * Prepared once by ajc$preClinit in the static initializer, before any instance exists, and
     * reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The presenter whose dialog is dismissed and whose shareToWx does the actual work.
     */
    final ArticleDetailPresenter presenter;
    final JSONObject shareInfo;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ArticleDetailPresenter.java", ArticleDetailPresenter$10.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ArticleDetailPresenter$5", "android.view.View",
                "v", "", "void"), 268);
    }

    ArticleDetailPresenter$10(ArticleDetailPresenter presenter, JSONObject shareInfo) {
        this.presenter = presenter;
        this.shareInfo = shareInfo;
    }

    // Original click body, run through the click aspect's around advice
    static final void onClick_aroundBody0(ArticleDetailPresenter$10 listener, View view, JoinPoint joinPoint) {
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // shareToWx checks for the WeChat client and fetches the images; WXSceneTimeline picks the
        // timeline scene, which becomes req.scene.
        listener.presenter.shareToWx(listener.shareInfo, SendMessageToWX.Req.WXSceneTimeline);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            cn.leo.click.d aspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // The args array order (listener, view, join point) matches the parameter order of
            // onClick_aroundBody0.
            aspect.a(new ShareToWxClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable undeclared$) {
            // Any Throwable, checked ones included, leaves onClick unwrapped through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to the type variable T is erased at runtime, so checked throwables are
     * rethrown as-is. The RuntimeException return type exists only so callers can write "throw
     * rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
