/*
 * Handles a click by asking the presenter to play its dialog URL with the argument true. onClick
 * builds a join point from the static part, this object and the view, passes a closure over them
 * to the click helper, and then records the click with Sensors tracking. The static part is
 * created once when the class loads.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseUnitPlayViewpagePresenterClosure10 implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists, and reused by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ReadCourseUnitPlayViewpagePresenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ReadCourseUnitPlayViewpagePresenter.java", ReadCourseUnitPlayViewpagePresenterClosure10.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitPlayViewpagePresenter$9",
                        "android.view.View", "v", "", "void"), 900);
    }

    ReadCourseUnitPlayViewpagePresenterClosure10(final ReadCourseUnitPlayViewpagePresenter presenter) {
        this.presenter = presenter;
    }

    static final void onClickBody(final ReadCourseUnitPlayViewpagePresenterClosure10 closure, final View view, final JoinPoint joinPoint) {
        // Passes true, whereas ReadCourseUnitPlayViewpagePresenterClosure2 makes the same call
        // with false.
        closure.presenter.playDialogUrl(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            // The click runs through the click aspect, which invokes onClickBody.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // Tracking is recorded only after this call returns without throwing; a Throwable from
            // either step leaves through rethrow unchanged.
            clickAspect.a(new ReadCourseUnitPlayViewpagePresenterClosure10ClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, unwrapped; the RuntimeException return type lets the
     * call site use throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
