/*
 * Handles a click that shares a question to QQ. onClick packs itself, the view and a join point
 * into an advice object and hands it to a click handler, which may run onClickAroundBody. That
 * body closes the presenter's progress dialog and stores the thumbnail URL on the presenter. It
 * then builds a share bundle from the info JSON and starts the share with the presenter's
 * listener.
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

class QuestionSharePresenterClosure7 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final QuestionSharePresenter presenter;
    final JSONObject info;

    static {
        // Must run at class load, since onClick passes onClickStaticPart into the join point it
        // builds.
        preClinit();
    }

    QuestionSharePresenterClosure7(QuestionSharePresenter presenter, JSONObject info) {
        this.presenter = presenter;
        this.info = info;
    }

    // Builds the static join point describing onClick for the click aspect.
    private static void preClinit() {
        Factory factory = new Factory("QuestionSharePresenter.java", QuestionSharePresenterClosure7.class);
        QuestionSharePresenterClosure7.onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionSharePresenter$7", "android.view.View", "v", "", "void"), 363);
    }

    // Original onClick body, invoked through the around-advice closure.
    static final void onClickAroundBody(QuestionSharePresenterClosure7 closure, View view, JoinPoint joinPoint) {
        // The dialog may not exist, so it is dismissed only when set.
        if(closure.presenter.pDialog != null) {
            closure.presenter.pDialog.dismiss();
        }

        try {
            // Set before the bundle is built, so if a later key such as pageUrl is missing,
            // thumbUrl is still updated but no share starts.
            closure.presenter.thumbUrl = closure.info.getString("thumbUrl");
            Bundle bundle = new Bundle();
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, closure.info.getString("pageUrl"));
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, closure.info.getString("title"));
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, closure.presenter.thumbUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, closure.info.getString("desc"));
            bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "Example App");
            XApplication.getTencentApi().shareToQQ(closure.presenter.getDisplayController().getBaseActivity(), bundle, closure.presenter.qqShareListener);
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(QuestionSharePresenterClosure7.onClickStaticPart, this, this, view);
            cn.leo.click.d.d().a(new QuestionSharePresenter7ClickAdvice(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
        catch(Throwable thrown) {
            // Checked throwables from the advice pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast leaves the throwable as it is; the return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
