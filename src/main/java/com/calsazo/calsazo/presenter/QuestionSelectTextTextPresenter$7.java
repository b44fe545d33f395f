/*
 * Click listener that showRetryDialog attaches to the tv_cancle view of its retry dialog; a click
 * dismisses that dialog and hides the presenter's dialogs without submitting the star count again.
 * onClick builds a join point from the static part prepared once in the static initializer, hands
 * it to the click aspect, and then reports the click to Sensors Data.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionSelectTextTextPresenter$7 implements View.OnClickListener {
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
                QuestionSelectTextTextPresenter$7.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionSelectTextTextPresenter$7",
                        "android.view.View", "v", "", "void"), 349);
    }

    QuestionSelectTextTextPresenter$7(QuestionSelectTextTextPresenter presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog first, then asks the presenter's display controller to hide its
     * dialogs; the result is not submitted, so the star count for the unit stays unchanged.
     */
    static final void onClickBody(QuestionSelectTextTextPresenter$7 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        listener.presenter.displayController.hideDialogs();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // the click runs through the click aspect, which calls onClickBody
            clickAspect.a(new QuestionSelectTextTextPresenter$7Click(args).linkClosureAndJoinPoint(69648));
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
