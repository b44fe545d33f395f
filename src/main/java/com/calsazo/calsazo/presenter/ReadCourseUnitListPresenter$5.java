/*
 * Click listener for the cancel button of the stage-confirmation dialog that showOpenDialog
 * builds. Each click creates an AspectJ join point from the static part prepared at class load. It
 * packs listener, view and join point into a closure handed to cn.leo.click.d, and onClickBody
 * only dismisses the dialog. Analytics click tracking follows.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseUnitListPresenter$5 implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance can exist, so makeJP never receives
     * null.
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
                ReadCourseUnitListPresenter$5.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitListPresenter$5",
                "android.view.View", "v", "", "void"), 317);
    }

    ReadCourseUnitListPresenter$5(ReadCourseUnitListPresenter presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    // Original click body, invoked through the around-advice closure
    static final void onClickBody(ReadCourseUnitListPresenter$5 listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The array order matches onClickBody's parameters: listener, view, join point.
            Object[] state = {this, view, joinPoint};
            clickAspect.a(new CancelOpenDialogClickClosure(state).linkClosureAndJoinPoint(69648));
            // Runs only if the aspect call returns normally; a throw skips the tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, letting any Throwable leave onClick
     * unwrapped without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
