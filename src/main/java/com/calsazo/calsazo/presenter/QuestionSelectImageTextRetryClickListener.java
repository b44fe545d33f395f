/*
 * Handles the retry button of the dialog built by
 * QuestionSelectImageTextPresenter.showRetryDialog. Like the cancel listener, onClick routes
 * through an AspectJ join point and a QuestionSelectImageTextPresenter8ClickClosure passed to
 * cn.leo.click.d.d().a before reporting the click to Sensors Data. The body dismisses the dialog
 * and calls submitQuestionResult again. A further failure inflates a new retry dialog with new
 * listeners, so each attempt has its own dialog.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionSelectImageTextRetryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final QuestionSelectImageTextPresenter presenter;
    final MaterialDialog dialog;

    QuestionSelectImageTextRetryClickListener(QuestionSelectImageTextPresenter presenter, MaterialDialog materialDialog) {
        this.presenter = presenter;
        this.dialog = materialDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, v);
            cn.leo.click.d.d().a(new QuestionSelectImageTextPresenter8ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Actual click body, invoked through the click aspect's closure
    static final void onClick_aroundBody2(QuestionSelectImageTextRetryClickListener this_, View v, JoinPoint joinPoint) {
        this_.dialog.dismiss();
        // The dialog is dismissed first, so it is gone before the loading dialog of the new
        // submission appears.
        this_.presenter.submitQuestionResult();
    }

    // Builds the static join point describing onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("QuestionSelectImageTextPresenter.java",
                QuestionSelectImageTextRetryClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionSelectImageTextPresenter$8",
                        "android.view.View", "v", "", "void"), 357);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Class loading runs this before any instance exists, so ajc$tjp_0 is set by the time of
        // the first onClick.
        ajc$preClinit();
    }


}
