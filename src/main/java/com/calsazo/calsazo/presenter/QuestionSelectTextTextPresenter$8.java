/*
 * Click listener that showRetryDialog attaches to the tv_open view of its retry dialog; a click
 * dismisses that dialog and submits the star count again. onClick builds a join point from the
 * static part prepared once in the static initializer, hands it to the click aspect, and then
 * reports the click to Sensors Data.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionSelectTextTextPresenter$8 implements View.OnClickListener {
    /**
     * Filled once by the static initializer before any instance exists; every click builds its
     * join point from this shared part.
     */
    private static JoinPoint.StaticPart onClickPart = null;

    /**
     * Each listener holds the dialog it was created for, so a click dismisses only that dialog.
     */
    final MaterialDialog dialog;

    final QuestionSelectTextTextPresenter presenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("QuestionSelectTextTextPresenter.java",
                QuestionSelectTextTextPresenter$8.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionSelectTextTextPresenter$8",
                        "android.view.View", "v", "", "void"), 357);
    }

    QuestionSelectTextTextPresenter$8(QuestionSelectTextTextPresenter presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    /**
     * The dialog is dismissed before the new submit starts; if that submit fails again,
     * submitQuestionResult opens a fresh retry dialog, so the user can keep retrying one dialog at
     * a time.
     */
    static final void onClickBody(QuestionSelectTextTextPresenter$8 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        listener.presenter.submitQuestionResult();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // the click runs through the click aspect, which calls onClickBody
            clickAspect.a(new QuestionSelectTextTextPresenter$8Click(args).linkClosureAndJoinPoint(69648));
            // Runs only after the aspect call returns normally; if that call throws, no click is
            // tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so the throw here only gives the catch block an end and
            // rethrows the original throwable unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
