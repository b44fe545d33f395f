/*
 * Click listener that, while the BaseActivity's enabled flag is set, calls stopPlaybackAndHideBar
 * on it. onClick builds a join point from the static signature, hands the listener, view and join
 * point to an invoker, then reports the click to Sensors Data. The signature names the method as
 * BaseActivity$2's onClick.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ViewClickListener2 implements View.OnClickListener {
    /**
     * Declared before the static block so its null initializer runs before initJoinPoint assigns
     * the real value.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    /**
     * Set once in the constructor and read by onClickAdvice for both the enabled check and the
     * stop call.
     */
    final BaseActivity baseActivity;

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BaseActivity.java", ViewClickListener2.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.view.activity.BaseActivity$2", "android.view.View", "v", "",
                        "void"), 181);
    }

    ViewClickListener2(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // Actual click body, run through the click aspect
    static final void onClickAdvice(ViewClickListener2 dis, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // With enabled false the click is ignored and playback is left as it is.
        if (!dis.baseActivity.enabled) {
            return;
        }
        dis.baseActivity.stopPlaybackAndHideBar();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);
            // Arguments are packed in the same order as onClickAdvice's parameters: listener,
            // view, join point.
            cn.leo.click.d.d().a(new BaseActivity2ClickInvoker(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged, so tracking does not run for a
            // failed click.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
