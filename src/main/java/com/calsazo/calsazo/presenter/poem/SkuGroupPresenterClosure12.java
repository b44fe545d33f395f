/*
 * Handles a tap on the Weibo share control for one JSON payload and its presenter. onClick builds
 * an AspectJ join point from the static part made at class load. It passes a wrapper of this
 * listener, the view and the join point to cn.leo.click.d.d().a, then records the click with
 * Sensors Data. shareToWeibo takes those same three values, closes the presenter's dialog and
 * leaves the payload to the presenter's wbShare.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class SkuGroupPresenterClosure12 implements View.OnClickListener {
    /**
     * Set once by the static block before any tap, then shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final SkuGroupPresenter presenter;

    final JSONObject json;


    static {
        initJoinPoints();

    }
    private static void initJoinPoints() {
        Factory rp = new Factory("SkuGroupPresenter.java", SkuGroupPresenterClosure12.class);
        joinPoint = rp.makeSJP("method-execution", rp.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.SkuGroupPresenter$9", "android.view.View", "v", "", "void"), 480);
    }

    SkuGroupPresenterClosure12(SkuGroupPresenter presenter, JSONObject json) {
        this.presenter = presenter;
        this.json = json;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(SkuGroupPresenterClosure12.joinPoint, this, this, view);
            // Click tracking below runs only when this call returns; any throwable is rethrown
            // unchanged by sneakyThrow.
            cn.leo.click.d.d().a(new SkuGroupPresenter12ClickWrapper(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void shareToWeibo(SkuGroupPresenterClosure12 listener, View view, JoinPoint joinPoint) {
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }

        // The whole JSON object is passed on; no keys are read or checked here.
        listener.presenter.wbShare(listener.json);
    }

}
