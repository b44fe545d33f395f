/*
 * Handles a click that closes the presenter's buyDialog if it exists and is showing. Unlike the
 * buyDialog listener in GXCourseDetailPresenterClosure2, it does not call normalBuy. onClick turns
 * the click into an AspectJ join point and wraps it with the listener and view in
 * CourseDetailClickClosure22 for ClickTracker. It then logs the view click with Sensors analytics.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import cn.leo.click.ClickTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXCourseDetailPresenterClosure22 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GXCourseDetailPresenter presenter;

    static {
        // Runs once when the class loads, so clickJoinPoint is set before onClick passes it to
        // makeJP.
        initJoinPoints();
    }

    static final void performClick(GXCourseDetailPresenterClosure22 closure, View view, JoinPoint jp) {
        // The null check comes first, so isShowing is never called on a missing dialog; a hidden
        // dialog is left alone.
        if (closure.presenter.buyDialog != null && closure.presenter.buyDialog.isShowing()) {
            closure.presenter.buyDialog.dismiss();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GXCourseDetailPresenter.java", GXCourseDetailPresenterClosure22.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseDetailPresenter$9", "android.view.View", "v", "", "void"), 709);
    }

    GXCourseDetailPresenterClosure22(GXCourseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            CourseDetailClickClosure22 clickClosure = new CourseDetailClickClosure22(new Object[]{this, view, joinPoint});
            ClickTracker instance = ClickTracker.getInstance();
            // A throwable from handleClick is rethrown unchanged and skips the Sensors tracking
            // call.
            instance.handleClick(clickClosure.linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked throwables of the click advice unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
