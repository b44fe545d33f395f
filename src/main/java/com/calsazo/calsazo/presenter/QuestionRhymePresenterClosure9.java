/*
 * Handles a click that dismisses a MaterialDialog belonging to a QuestionRhymePresenter. onClick
 * does not run the body itself. It builds an AspectJ join point from the static part prepared at
 * class load and packs the listener, the view and that join point into a
 * QuestionRhymePresenter9ClickClosure, which it passes to cn.leo.click.d.d().a. It then reports
 * the click to Sensors Data. The body dismisses the dialog before asking the presenter's display
 * controller to hide its dialogs.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionRhymePresenterClosure9 implements View.OnClickListener {
    /**
     * Its null initializer sits above the static block, so it runs first, and the value the block
     * sets is the one kept.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final QuestionRhymePresenter presenter;
    final MaterialDialog dialog;

    QuestionRhymePresenterClosure9(QuestionRhymePresenter presenter, MaterialDialog materialDialog) {
        this.presenter = presenter;
        this.dialog = materialDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, v);
            cn.leo.click.d.d().a(new QuestionRhymePresenter9ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Actual click body, invoked through the click aspect's closure
    static final void onClick_aroundBody0(QuestionRhymePresenterClosure9 this_, View v, JoinPoint joinPoint) {
        this_.dialog.dismiss();
        this_.presenter.displayController.hideDialogs();
    }

    // Builds the static join point describing onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("QuestionRhymePresenter.java", QuestionRhymePresenterClosure9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionRhymePresenter$8",
                        "android.view.View", "v", "", "void"), 385);
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so even a checked throwable leaves
        // unwrapped and undeclared.
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }


}
