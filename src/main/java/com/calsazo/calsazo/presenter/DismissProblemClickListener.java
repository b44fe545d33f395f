/*
 * Handles the OK button of the payment problem dialog: onClick builds a join point for the click,
 * packs listener, view and join point into a closure passed to the aspect object, then reports the
 * click to SensorsData tracking. dismissProblemDialog reaches the presenter through the listener
 * argument rather than this.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissProblemClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused by every onClick call.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final VipbuyPreviewPresenter presenter;

    static {
        initStaticParts();
    }

    // Builds the join point description of onClick for the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("VipbuyPreviewPresenter.java", DismissProblemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.VipbuyPreviewPresenter$7",
                        "android.view.View", "v", "", "void"), 502);
    }

    DismissProblemClickListener(VipbuyPreviewPresenter presenter) {
        this.presenter = presenter;
    }

    // The click body itself, run by the aspect through its closure
    static final void dismissProblemDialog(DismissProblemClickListener listener, View view, JoinPoint joinPoint) {
        listener.presenter.dialogProblem.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new ProblemDialogClickClosure(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the aspect call returns normally; if that call throws, the
            // click is not tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave onClick without a throws
     * clause; the RuntimeException return type exists only so callers can write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
