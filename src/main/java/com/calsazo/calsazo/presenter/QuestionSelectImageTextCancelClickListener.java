/*
 * Handles the cancel button of the dialog that QuestionSelectImageTextPresenter.showRetryDialog
 * builds after a failed star submission. onClick builds an AspectJ join point from the static part
 * made at class load. It packs the listener, view and join point into a
 * QuestionSelectImageTextPresenter7ClickClosure, passes it to cn.leo.click.d.d().a, and then
 * reports the click to Sensors Data. The body dismisses that dialog and hides the presenter's
 * dialogs without resubmitting the stars.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionSelectImageTextCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final QuestionSelectImageTextPresenter presenter;
    final MaterialDialog dialog;

    QuestionSelectImageTextCancelClickListener(QuestionSelectImageTextPresenter presenter, MaterialDialog materialDialog) {
        this.presenter = presenter;
        this.dialog = materialDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, v);
            cn.leo.click.d.d().a(new QuestionSelectImageTextPresenter7ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            // Runs only if the call above returns normally; a throwable skips it and is rethrown
            // as is.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Actual click body, invoked through the click aspect's closure
    static final void onClick_aroundBody0(QuestionSelectImageTextCancelClickListener this_, View v, JoinPoint joinPoint) {
        this_.dialog.dismiss();
        this_.presenter.displayController.hideDialogs();
    }

    // Builds the static join point describing onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("QuestionSelectImageTextPresenter.java",
                QuestionSelectImageTextCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionSelectImageTextPresenter$7",
                        "android.view.View", "v", "", "void"), 349);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased and checks nothing at run time; the RuntimeException return type lets
        // callers write throw rethrow(...), so the compiler sees that branch end.
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }


}
