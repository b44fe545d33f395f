/*
 * Click listener for the cancel button of the trial-confirmation dialog that
 * ReadCourseUnitListPresenter.showFreeDialog builds. Each click first turns into an AspectJ join
 * point made from the static part prepared at class load. The listener, view and join point are
 * packed into a closure and passed to cn.leo.click.d, and onClickBody only dismisses the dialog.
 * Analytics click tracking follows.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseUnitListPresenter$3 implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance can exist, so makeJP in onClick never
     * receives null.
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
                ReadCourseUnitListPresenter$3.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.ReadCourseUnitListPresenter$3",
                "android.view.View", "v", "", "void"), 246);
    }

    ReadCourseUnitListPresenter$3(ReadCourseUnitListPresenter presenter, MaterialDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    // Original click body, invoked through the around-advice closure
    static final void onClickBody(ReadCourseUnitListPresenter$3 listener, View view, JoinPoint joinPoint) {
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
            clickAspect.a(new CancelFreeDialogClickClosure(state).linkClosureAndJoinPoint(69648));
            // Runs only if the aspect call returns normally; a throw skips the tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, leaves
     * onClick as it is, with no throws clause and no wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
