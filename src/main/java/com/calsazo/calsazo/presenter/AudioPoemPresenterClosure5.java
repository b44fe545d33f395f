/*
 * Dismisses the presenter's dialog and hands the click's JSON payload to the presenter's wbShare.
 * onClick builds a join point from the static part prepared once in the static initializer. It
 * packs this listener, the view and that join point into an AudioPoemPresenterClickClosure5 for
 * the object from cn.leo.click.d.d(), then records the click with the Sensors Data tracker.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

class AudioPoemPresenterClosure5
implements View.OnClickListener {
    /**
     * Set once when the class initializes and reused for every join point.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;
    /**
     * Passed whole to wbShare; this class reads no key from it.
     */
    final JSONObject json;
    final AudioPoemPresenter presenter;

    static {
        AudioPoemPresenterClosure5.initStaticPart();
    }

    AudioPoemPresenterClosure5(AudioPoemPresenter presenter, JSONObject json) {
        this.presenter = presenter;
        this.json = json;
    }

    /**
     * Click body run through the click aspect: shares to Weibo.
     */
    static final void onClickBody(AudioPoemPresenterClosure5 listener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // No install check runs first, unlike the WeChat listeners; a null pDialog is skipped.
        if (listener.presenter.pDialog != null) {
            listener.presenter.pDialog.dismiss();
        }
        listener.presenter.wbShare(listener.json);
    }

    private static void initStaticPart() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AudioPoemPresenter.java", AudioPoemPresenterClosure5.class);
        // The static part describes a public void onClick taking one View named v.
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.AudioPoemPresenter$13", "android.view.View", "v", "", "void"), 1118);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new AudioPoemPresenterClickClosure5(args).linkClosureAndJoinPoint(69648));
            // Reached only if the aspect call returns normally.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable from the click aspect without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast lets checked throwables pass out of onClick unwrapped.
        throw (T) thrown;
    }

}
