/*
 * Handles a click that dismisses the presenter's pDialog, if there is one, and passes the JSON
 * config to the presenter's wbShare. onClick builds an AspectJ join point from the static
 * descriptor and passes this listener, the view and the join point to a click closure. It then
 * records the click for Sensors analytics, and onClickBody carries the actual work.
 */
package com.calsazo.calsazo.presenter.dub;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

class DubPlayerPresenterClosure11 implements View.OnClickListener {
    /**
     * Built once by the static initializer and reused for every click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart = null;
    final DubPlayerPresenter presenter;
    final JSONObject config;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("DubPlayerPresenter.java", DubPlayerPresenterClosure11.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.dub.DubPlayerPresenter$19", "android.view.View", "v", "", "void"), 1259);
    }

    DubPlayerPresenterClosure11(DubPlayerPresenter dubPlayerPresenter, JSONObject jSONObject) {
        this.config = jSONObject;
        this.presenter = dubPlayerPresenter;
    }

    static final void onClickBody(DubPlayerPresenterClosure11 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The dialog is closed before the share starts, and a null dialog is skipped.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // The whole config object is passed on unchanged, and reading its keys is left to wbShare.
        listener.presenter.wbShare(listener.config);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            // Tracking runs only after the click closure returns without throwing.
            cn.leo.click.d.d().a(new DubPlayerClick11Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the click aspect's undeclared throwable unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
