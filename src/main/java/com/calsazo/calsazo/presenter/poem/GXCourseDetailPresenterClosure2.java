/*
 * Handles a click that closes the presenter's buyDialog and calls the presenter's normalBuy with
 * false, but only while that dialog is showing. onClick builds an AspectJ join point and wraps it
 * with the listener and view in GXCourseDetailPresenter2ClickWrapper. It passes that to
 * ClickTracker and then logs the click with Sensors analytics.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import cn.leo.click.ClickTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXCourseDetailPresenterClosure2 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GXCourseDetailPresenter presenter;

    static {
        initJoinPoints();
    }

    GXCourseDetailPresenterClosure2(GXCourseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            GXCourseDetailPresenter2ClickWrapper clickWrapper = new GXCourseDetailPresenter2ClickWrapper(new Object[]{this, view, joinPoint});
            ClickTracker instance = ClickTracker.getInstance();
            // If handleClick throws, sneakyThrow rethrows it as is and the Sensors call below is
            // skipped.
            instance.handleClick(clickWrapper.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void clickJoinPoint(GXCourseDetailPresenterClosure2 closure, View view, JoinPoint jp) {
        // Both steps depend on the dialog showing: a null or hidden buyDialog makes the click do
        // nothing, so normalBuy is not reached.
        if (closure.presenter.buyDialog != null && closure.presenter.buyDialog.isShowing()) {
            closure.presenter.buyDialog.dismiss();
            closure.presenter.normalBuy(false);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GXCourseDetailPresenter.java", GXCourseDetailPresenterClosure2.class);
        // Builds the static join point describing a public onClick(View) execution; makeJP
        // combines it with each click's listener and view.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseDetailPresenter$10", "android.view.View", "v", "", "void"), 701);
    }

    // Rethrows checked throwables of the click advice unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
