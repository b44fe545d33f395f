/*
 * Handles a click that dismisses the presenter's pDialog, if it exists, and then passes the share
 * JSON to the presenter's wbShare. onClick builds an AspectJ join point, wraps it with the
 * listener and view in CourseDetailClickClosure11, hands that to ClickTracker and then records the
 * click with Sensors analytics. The work itself happens in the static performClick.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import cn.leo.click.ClickTracker;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class GXCourseDetailPresenterClosure11 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GXCourseDetailPresenter presenter;
    final JSONObject data;

    static {
        initJoinPoints();
    }

    static final void performClick(GXCourseDetailPresenterClosure11 closure, View view, JoinPoint jp) {
        // pDialog may be null, so it is dismissed only when set; wbShare runs either way.
        if (closure.presenter.pDialog != null) {
            closure.presenter.pDialog.dismiss();
        }
        closure.presenter.wbShare(closure.data);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GXCourseDetailPresenter.java", GXCourseDetailPresenterClosure11.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseDetailPresenter$19", "android.view.View", "v", "", "void"), 1180);
    }

    GXCourseDetailPresenterClosure11(GXCourseDetailPresenter presenter, JSONObject data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            CourseDetailClickClosure11 clickClosure = new CourseDetailClickClosure11(new Object[]{this, view, joinPoint});
            // If handleClick throws, the throwable is rethrown unchanged through sneakyThrow and
            // the Sensors tracking call is skipped.
            ClickTracker.getInstance().handleClick(clickClosure.linkClosureAndJoinPoint(69648));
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
