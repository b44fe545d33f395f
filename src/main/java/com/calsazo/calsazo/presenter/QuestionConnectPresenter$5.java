/*
 * Click listener for the tv_cancle view of the retry dialog that
 * QuestionConnectPresenter.showRetryDialog builds. onClick builds an AspectJ join point for its
 * own execution and packs itself, the clicked view and that join point into a closure. It passes
 * the closure to the object returned by cn.leo.click.d.d(), then reports the click to Sensors
 * analytics. dismissAndFinish closes the dialog and asks the presenter's display controller to
 * hide its dialogs.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionConnectPresenter$5 implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every click; onClick makes each call's
     * dynamic join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final QuestionConnectPresenter presenter;
    final MaterialDialog dialog;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("QuestionConnectPresenter.java", QuestionConnectPresenter$5.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.QuestionConnectPresenter$5", "android.view.View", "v", "", "void"), 336);
    }

    QuestionConnectPresenter$5(QuestionConnectPresenter presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order here (listener, view, join point) matches the parameters of
            // dismissAndFinish.
            Object[] args = new Object[]{this, v, joinPoint};
            clickAspect.a(new QuestionConnectPresenter5ClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }

    }

    /**
     * Hides the presenter's dialogs without resubmitting, which leaves the unit result unsent.
     */
    static final void dismissAndFinish(QuestionConnectPresenter$5 closure, View v, JoinPoint joinPoint) {
        closure.dialog.dismiss();
        closure.presenter.displayController.hideDialogs();
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable is rethrown
     * unchanged without a throws clause; the return type only lets callers write throw so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
