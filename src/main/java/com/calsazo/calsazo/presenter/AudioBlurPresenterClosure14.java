/*
 * Dismisses the presenter's dialog and hands the share JSON to the presenter's wbShare when its
 * view is clicked. The click path matches the other share listeners: a join point built from the
 * static part created at class load, the body passed in an AjcClosure to the instance from
 * cn.leo.click.d, then SensorsDataAutoTrackHelper tracking.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

class AudioBlurPresenterClosure14 implements android.view.View.OnClickListener {
    /**
     * Set once when the class loads, before any click can use it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    final AudioBlurPresenter presenter;
    final JSONObject shareData;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioBlurPresenter.java", AudioBlurPresenterClosure14.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioBlurPresenter$21", "android.view.View", "v", "", "void"), 2033);
    }

    static {
        initJoinPoints();
    }

    AudioBlurPresenterClosure14(AudioBlurPresenter presenter, JSONObject shareData) {
        this.presenter = presenter;
        this.shareData = shareData;
    }

    // Click body, run through the click aspect's closure
    static final void shareToWeibo(AudioBlurPresenterClosure14 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // pDialog may be null; the share still goes ahead with no dialog to close.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        // shareData is passed through unchanged; any key checks are left to wbShare.
        listener.presenter.wbShare(listener.shareData);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new AudioBlurPresenterClosure14AjcClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets onClick rethrow checked exceptions from the click body unchanged, via an erased cast to
     * T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
