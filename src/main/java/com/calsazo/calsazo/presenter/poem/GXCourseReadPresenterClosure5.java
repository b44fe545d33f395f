/*
 * A click listener that closes a GXCourseReadPresenter's network-error dialog. Each click builds
 * an AspectJ join point from the static part prepared once in the static initializer. It then
 * wraps this listener, the view and the join point in a CourseReadClickClosure5, which it passes
 * to cn.leo.click.d.d().a. After that it reports the click to Sensors Data auto-tracking. The
 * dismissal itself happens in dismissNetErrorAdvice, which calls the presenter's
 * dismissNetErrorDialog.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXCourseReadPresenterClosure5 implements View.OnClickListener {
    final GXCourseReadPresenter presenter;
    /**
     * Built once in the static initializer and shared by every instance. makeJP combines it with
     * this listener and the clicked view at each click.
     */
    private static JoinPoint.StaticPart dismissNetErrorJoinPoint = null;

    static {
        initPointcut();
    }

    GXCourseReadPresenterClosure5(GXCourseReadPresenter presenter) {
        this.presenter = presenter;
    }

    static final void dismissNetErrorAdvice(GXCourseReadPresenterClosure5 dismissNetErrorClick, View view, JoinPoint joinPoint) { dismissNetErrorClick.presenter.dismissNetErrorDialog(); }

    // The click is routed through the click aspect, which runs dismissNetErrorAdvice.
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        try {
            JoinPoint joinPoint = Factory.makeJP(GXCourseReadPresenterClosure5.dismissNetErrorJoinPoint, this, GXCourseReadPresenterClosure5.this, v);
            cn.leo.click.d.d().a(new CourseReadClickClosure5(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
        // Tracking runs only when the try block completes. A throw skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void initPointcut() {
        Factory factory = new Factory("GXCourseReadPresenter.java", GXCourseReadPresenterClosure5.class);
        dismissNetErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXCourseReadPresenter$5", "android.view.View", "v", "", "void"), 795);
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, leaves onClick
     * unwrapped. The RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
