/*
 * Click listener whose body opens the LeBo flow through ToLeBoActivity, but only once the
 * presenter holds video data. onClick builds an AspectJ join point from the class's static part
 * and packs this listener, the view and the join point into an array. It hands a closure over that
 * array to the object from cn.leo.click.d.d() and, if that returns normally, records the click
 * with the Sensors Data helper.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure5 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure5.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$13", "android.view.View",
                "view", "", "void"), 560);
    }

    SkuVideoDetailPresenterClosure5(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure5 listener, View view, JoinPoint joinPoint) {
        // With videoData null, the click is ignored, so ToLeBoActivity is reached only after
        // videoData is set.
        if (listener.presenter.videoData != null) {
            listener.presenter.ToLeBoActivity();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // The array order matches onClickBody's parameters: listener, view, join point.
            clickAspect.a(new SkuVideoDetailPresenter5ClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a plain rethrow of the same object, checked exceptions
        // included.
        throw (T) thrown;
    }
}
