/*
 * Click listener that shares the stored article JSON to a WeChat chat through
 * ArticleDetailPresenter. onClick builds an AspectJ join point, packs this listener, the view and
 * the join point into a WxSessionShareClickClosure passed to cn.leo.click.d, then tracks the
 * click. dismissAndShareToWxSession closes the presenter's dialog and calls shareToWx with the
 * session scene. The static join-point part is made once, when the class loads.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class ArticleDetailPresenterClosure9 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final ArticleDetailPresenter presenter;
    final JSONObject shareInfo;

    static {
        // Ensures joinPointStatic is non-null before any onClick builds a join point from it.
        initJoinPoint();
    }

    ArticleDetailPresenterClosure9(ArticleDetailPresenter presenter, JSONObject shareInfo) {
        this.presenter = presenter;
        this.shareInfo = shareInfo;
    }

    // The click is routed through the click aspect, which runs dismissAndShareToWxSession.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new WxSessionShareClickClosure(args).linkClosureAndJoinPoint(69648));
            // Skipped if the call above throws, since control jumps to rethrow.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void dismissAndShareToWxSession(ArticleDetailPresenterClosure9 listener, View v, JoinPoint joinPoint) {
        // Null-checked so a click still shares when no dialog exists; the dialog is closed before
        // sharing begins.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // WXSceneSession selects a WeChat chat as the target, not the Moments timeline.
        listener.presenter.shareToWx(listener.shareInfo, SendMessageToWX.Req.WXSceneSession);
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ArticleDetailPresenter.java", ArticleDetailPresenterClosure9.class);
        // Records onClick(View v) of ArticleDetailPresenter$4 as the signature reported by join
        // points from this class.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ArticleDetailPresenter$4", "android.view.View", "v", "", "void"), 258);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast rethrows checked throwables without declaring them; the
        // RuntimeException return type lets the caller use throw.
        throw (T) thrown;
    }
}
