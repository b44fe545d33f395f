/*
 * Handles a click on the first button of the share dialog built in
 * PoemExercisePresenter.shareSomething. A click builds an AspectJ join point, wraps the listener,
 * view and join point in a PoemExercisePresenter17Closure passed to cn.leo.click.d.d().a, and then
 * reports the click to SensorsData. The static dismissDialogAndShareWx holds the dialog-closing
 * and WeChat-sharing action, using the presenter and share data stored at construction.
 */
package com.calsazo.calsazo.presenter.main;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.json.JSONObject;

class PoemExercisePresenter$17 implements View.OnClickListener {
    final PoemExercisePresenter presenter;
    final JSONObject shareData;

    PoemExercisePresenter$17(PoemExercisePresenter presenter, JSONObject shareData){
        this.presenter = presenter;
        this.shareData = shareData;
    }
    /**
     * Static, so the listener instance arrives as a parameter; the view and join point are
     * accepted but not read. The null check on pDialog skips dismissal when no dialog was created.
     * Scene 0 is passed unchanged to shareToWx, which copies it into the request's scene.
     */
    final static void dismissDialogAndShareWx(PoemExercisePresenter$17 poemExercisePresenter$17, View v, org.aspectj.lang.JoinPoint joinPoint){
        if(poemExercisePresenter$17.presenter.pDialog != null) poemExercisePresenter$17.presenter.pDialog.dismiss();
        poemExercisePresenter$17.presenter.shareToWx(poemExercisePresenter$17.shareData, 0);
    }
    /**
     * Set once by the static initializer below when the class loads, so it is ready before any
     * onClick calls makeJP with it.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart onClickJoinPoint = null;
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PoemExercisePresenter.java", PoemExercisePresenter$17.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.main.PoemExercisePresenter$8", "android.view.View", "v", "", "void"), 304);
    }
    static{initJoinPoints();}

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickJoinPoint, this, this, v);
            cn.leo.click.d.d().a(new PoemExercisePresenter17Closure(new Object[]{this, v,  joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
