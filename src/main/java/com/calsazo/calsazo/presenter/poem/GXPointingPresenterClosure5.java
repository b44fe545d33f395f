/*
 * Closes the share dialog and starts the presenter's wbShare with the share JSON when the bound
 * view is clicked. The static initializer prepares one join-point static part for all instances.
 * onClick combines it with each click, passes the listener, view and join point to clickAspect.a
 * as a closure, and then calls Sensors tracking, while onClickBody does the work.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class GXPointingPresenterClosure5 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GXPointingPresenter presenter;
    final JSONObject shareData;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("GXPointingPresenter.java", GXPointingPresenterClosure5.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.GXPointingPresenter$13", "android.view.View",
                "v", "", "void"), 834);
    }

    GXPointingPresenterClosure5(GXPointingPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Click body, run by the click aspect through the woven closure.
    static final void onClickBody(GXPointingPresenterClosure5 listener, View view, JoinPoint joinPoint) {
        // pDialog may be null, so the dismissal is guarded; wbShare runs either way.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // The JSON given at construction is passed through unchanged.
        listener.presenter.wbShare(listener.shareData);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new PointingClickClosure5(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Returns nothing in practice: the unchecked cast lets throw rethrow any Throwable, and the
     * declared RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
