/*
 * Click listener whose body pauses audio and then calls clickStart, but only when the presenter's
 * view and its video player both exist. onClick builds an AspectJ join point from the shared
 * static part and packs this listener, the view and the join point into an array. It passes a
 * closure over the array to the object from cn.leo.click.d.d() and then logs the click with the
 * Sensors Data helper.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure7 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure7.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$15", "android.view.View",
                "v", "", "void"), 584);
    }

    SkuVideoDetailPresenterClosure7(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure7 listener, View view, JoinPoint joinPoint) {
        // The left check runs first, so getVideoPlayer is never called on a null mView; either
        // being null makes the click do nothing.
        if (listener.presenter.mView != null && listener.presenter.mView.getVideoPlayer() != null) {
            // Audio is paused before clickStart, and both run only together.
            listener.presenter.pauseAudio();
            listener.presenter.clickStart();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // The array holds the three values onClickBody takes, in its parameter order.
            clickAspect.a(new SkuVideoDetailPresenter7ClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this rethrow the same throwable, so callers see it without a wrapper.
        throw (T) thrown;
    }
}
