/*
 * Handles a click by asking the presenter to close its dialog, and does nothing else. onClick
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

class ReadCourseUnitRecordViewpagePresenterClosure22 implements View.OnClickListener {
    /**
     * Created once in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ReadCourseUnitRecordViewpagePresenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ReadCourseUnitRecordViewpagePresenter.java", ReadCourseUnitRecordViewpagePresenterClosure22.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitRecordViewpagePresenter$7",
                        "android.view.View", "v", "", "void"), 693);
    }

    ReadCourseUnitRecordViewpagePresenterClosure22(final ReadCourseUnitRecordViewpagePresenter presenter) {
        this.presenter = presenter;
    }

    static final void onClickBody(final ReadCourseUnitRecordViewpagePresenterClosure22 closure, final View view, final JoinPoint joinPoint) {
        // Unlike ReadCourseUnitRecordViewpagePresenterClosure23, this handler changes no presenter
        // state besides closing the dialog.
        closure.presenter.closeDialog();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        try {
            // The click runs through the click aspect, which invokes onClickBody.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // Tracking runs only if this call returns normally; a Throwable from either step is
            // rethrown unchanged.
            clickAspect.a(new ReadCourseUnitRecordViewpagePresenterClosure22ClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping; the return type exists only so
     * callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
