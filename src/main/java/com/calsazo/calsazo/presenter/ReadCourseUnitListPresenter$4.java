/*
 * Click listener for the open button of the trial-confirmation dialog that showFreeDialog builds.
 * onClick wraps the listener, view and an AspectJ join point in a closure handed to
 * cn.leo.click.d, then records the click for analytics. onClickBody dismisses the dialog and asks
 * the presenter's model to create a reading plan for the presenter's courseId.
 * ReadCourseUnitListPresenter$4$1 receives the result.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseUnitListPresenter$4 implements View.OnClickListener {
    /**
     * Set once by the static initializer, before onClick can run.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final ReadCourseUnitListPresenter presenter;
    final MaterialDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        staticPart = (factory = new Factory("ReadCourseUnitListPresenter.java",
                ReadCourseUnitListPresenter$4.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitListPresenter$4",
                "android.view.View", "v", "", "void"), 252);
    }

    ReadCourseUnitListPresenter$4(ReadCourseUnitListPresenter presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    // Original click body, invoked through the around-advice closure
    static final void onClickBody(ReadCourseUnitListPresenter$4 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // The dialog is gone before the request is sent, so a failure shows only as the callback's
        // toast or login redirect.
        listener.presenter.model.createReadCoursePlan(listener.presenter.courseId, new ReadCourseUnitListPresenter$4$1(listener));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The array order matches onClickBody's parameters: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            clickAspect.a(new OpenFreeTrialClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            // Checked throwables pass through unwrapped because of the generic rethrow below.
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
