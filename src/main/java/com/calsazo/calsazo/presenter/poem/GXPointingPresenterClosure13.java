/*
 * Dismisses the presenter's cancelSubmitDialog when the bound view is clicked, but only if that
 * dialog exists and is showing. onClick combines a static join-point part, built once in the
 * static initializer, with each click. It packs the result with the listener and view and passes
 * it as a closure to clickAspect.a, while onClickBody does the check and dismissal. Sensors
 * tracking runs after the closure hand-off.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXPointingPresenterClosure13 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GXPointingPresenter presenter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GXPointingPresenter.java", GXPointingPresenterClosure13.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXPointingPresenter$6", "android.view.View",
                "v", "", "void"), 510);
    }

    GXPointingPresenterClosure13(GXPointingPresenter presenter) {
        this.presenter = presenter;
    }

    // Click body, run by the click aspect through the woven closure.
    static final void onClickBody(GXPointingPresenterClosure13 listener, View view, JoinPoint joinPoint) {
        // The presenter's field is read on each click, so a dialog created or replaced after this
        // listener was built is still seen. A null or already hidden dialog leaves nothing to do.
        if (listener.presenter.cancelSubmitDialog != null && listener.presenter.cancelSubmitDialog.isShowing()) {
            listener.presenter.cancelSubmitDialog.dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new GXPointingPresenter13ClickWrapper(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchecked, since onClick cannot declare checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
