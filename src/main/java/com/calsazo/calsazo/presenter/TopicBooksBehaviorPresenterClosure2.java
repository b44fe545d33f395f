/*
 * Handles a click on a QQ share option by building an AspectJ join point for the click, passing it
 * to clickAspect.a and then reporting the click to Sensors Data analytics. handleQqShare dismisses
 * the presenter's dialog and copies the thumbnail URL into the presenter. It then fills a Bundle
 * from the pageUrl, title, thumbUrl and desc keys of shareData and calls shareToQQ on the Tencent
 * API from the application. The outcome goes to the presenter's qqShareListener.
 */
package com.calsazo.calsazo.presenter;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.application.XApplication;
import com.tencent.connect.share.QQShare;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

class TopicBooksBehaviorPresenterClosure2 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final TopicBooksBehaviorPresenter presenter;
    final JSONObject shareData;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TopicBooksBehaviorPresenter.java", TopicBooksBehaviorPresenterClosure2.class);
        // The static part describes the onClick execution of TopicBooksBehaviorPresenter$10 and is
        // built once, at class initialization.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.TopicBooksBehaviorPresenter$10", "android.view.View", "v", "", "void"), 483);
    }

    TopicBooksBehaviorPresenterClosure2(TopicBooksBehaviorPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Routes the click through the single-click aspect before tracking it
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureState = {this, view, clickJoinPoint};
            clickAspect.a(new TopicBooksBehaviorPresenterClosure2Proceed(closureState).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleQqShare(TopicBooksBehaviorPresenterClosure2 listener, View view, JoinPoint aspectJPoint) {
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        try {
            // The URL is stored on the presenter first and then reused below as the share image
            // URL, so both always match.
            listener.presenter.thumbUrl = listener.shareData.getString("thumbUrl");
            Bundle bundle = new Bundle();
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, listener.shareData.getString("pageUrl"));
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, listener.shareData.getString("title"));
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, listener.presenter.thumbUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, listener.shareData.getString("desc"));
            // The app name sent with every share is a fixed string, not a value taken from
            // shareData.
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
            XApplication.getTencentApi().shareToQQ(listener.presenter.getDisplayController().getBaseActivity(), bundle, listener.presenter.qqShareListener);
        } catch (JSONException e) {
            // If any of the four keys is missing, shareToQQ is never called, yet the dialog has
            // already been dismissed.
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
