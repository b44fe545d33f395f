/*
 * Handles a click that abandons submission: it stops recording playback, dismisses the presenter's
 * cancelSubmitDialog and hides the display controller's dialogs, in that order. onClick wraps the
 * click in a join point built from a static part made once at class load. It passes a closure
 * holding the listener, view and join point to clickAspect.a, then reports the click to Sensors
 * tracking. onClickBody carries out the actual steps.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GXPointingPresenterClosure14 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GXPointingPresenter presenter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GXPointingPresenter.java", GXPointingPresenterClosure14.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXPointingPresenter$7", "android.view.View",
                "v", "", "void"), 503);
    }

    GXPointingPresenterClosure14(GXPointingPresenter presenter) {
        this.presenter = presenter;
    }

    // Click body, run by the click aspect through the woven closure.
    static final void onClickBody(GXPointingPresenterClosure14 listener, View view, JoinPoint joinPoint) {
        // Playback stops before leaving so no audio keeps running after hideDialogs.
        listener.presenter.stopRecordPlay();
        listener.presenter.cancelSubmitDialog.dismiss();
        listener.presenter.displayController.hideDialogs();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Argument order matches onClickBody's parameters: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new GXPointingPresenter14ClickWrapper(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // If the hand-off throws, the tracking call above is skipped and the Throwable leaves
            // onClick unchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
