/*
 * Click listener attached to each ViewPagerImgAdapter page. onClick builds a JoinPoint from the
 * static part set up in the static initializer and wraps this listener, the clicked view and the
 * join point in a VipCardClickInvoker that is passed to cn.leo.click.d.d().a. It then reports the
 * click to SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VipCardItemClickHandler implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused by every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ViewPagerImgAdapter adapter;

    VipCardItemClickHandler(ViewPagerImgAdapter adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d.d().a(new VipCardClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, checked ones included.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(VipCardItemClickHandler handler, View v, JoinPoint joinPoint) {
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ViewPagerImgAdapter.java", VipCardItemClickHandler.class);
        // The signature names ViewPagerImgAdapter$1 with parameter v, so join points made from it
        // report that method rather than this class.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ViewPagerImgAdapter$1", "android.view.View", "v", "", "void"), 64);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }
}
