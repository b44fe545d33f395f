/*
 * A click listener that closes a GXCourseReadPresenter's cancel-record dialog. Each click builds
 * an AspectJ join point from the static part prepared once in the static initializer. It then
 * wraps this listener, the view and the join point in a CourseReadClickClosure6, which it passes
 * to cn.leo.click.d.d().a. After that it reports the click to Sensors Data auto-tracking. The work
 * itself is closeCancelRecordAdvice, which calls closeCancelRecordDialog.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXCourseReadPresenterClosure6 implements View.OnClickListener {
    final GXCourseReadPresenter presenter;
    /**
     * Built once in the static initializer and shared by every instance. makeJP combines it with
     * this listener and the clicked view at each click.
     */
    private static JoinPoint.StaticPart closeCancelRecordJoinPoint = null;

    static {
        initPointcut();
    }

    GXCourseReadPresenterClosure6(GXCourseReadPresenter presenter) {
        this.presenter = presenter;
    }

    static final void closeCancelRecordAdvice(GXCourseReadPresenterClosure6 closeCancelRecordClick, View view, JoinPoint joinPoint) { closeCancelRecordClick.presenter.closeCancelRecordDialog(); }

    // The click is routed through the click aspect, which runs closeCancelRecordAdvice.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        try {
            JoinPoint joinPoint = Factory.makeJP(GXCourseReadPresenterClosure6.closeCancelRecordJoinPoint, this, GXCourseReadPresenterClosure6.this, v);
            cn.leo.click.d.d().a(new CourseReadClickClosure6(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
        // Tracking runs only when the try block completes. A throw skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void initPointcut() {
        Factory factory = new Factory("GXCourseReadPresenter.java", GXCourseReadPresenterClosure6.class);
        closeCancelRecordJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseReadPresenter$6", "android.view.View", "v", "", "void"), 915);
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, leaves onClick
     * unwrapped. The RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
