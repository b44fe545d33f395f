/*
 * Click listener that dismisses the presenter's dialog and hands the share data to the presenter's
 * wbShare. onClick wraps the click in an AspectJ join point and passes it on with this instance
 * and the view. The static onClick_aroundBody34 holds the action itself. Unlike the WeChat
 * listeners, it runs no install check before sharing.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

class AudioPoemRecyclePresenterClosure15 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final AudioPoemRecyclePresenter presenter;
    final JSONObject shareData;

    static {
        initJoinPoint();
    }

    // Builds the static part of the onClick execution join point
    private static void initJoinPoint() {
        Factory factory = new Factory("AudioPoemRecyclePresenter.java", AudioPoemRecyclePresenterClosure15.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemRecyclePresenter$22",
                        "android.view.View", "v", "", "void"), 1935);
    }

    AudioPoemRecyclePresenterClosure15(AudioPoemRecyclePresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    static final void onClick_aroundBody34(AudioPoemRecyclePresenterClosure15 closure, View view, JoinPoint clickJoinPoint) {
        if (closure.presenter.pDialog != null) {
            closure.presenter.pDialog.dismiss();
        }
        // shareData is passed on as received; no key is read or checked here.
        closure.presenter.wbShare(closure.shareData);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            // Routes the click through the click aspect's around advice
            JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, makeJP};
            // The array lists this closure, the view and the join point, in the same order as
            // onClick_aroundBody34's parameters.
            clickAspect.a(new AudioPoemRecyclePresenter15ClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op at run time, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
