/*
 * Click listener whose body only calls clickIvPerview on the presenter. onClick wraps that call:
 * it creates an AspectJ join point from the class-wide static part and packs this listener, the
 * view and the join point into an array. It passes a closure over the array to the object from
 * cn.leo.click.d.d() and, if that returns normally, tracks the click with the Sensors Data helper.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure9 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        // Created once in the static initializer; every click's join point reuses this same static
        // part.
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure9.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$17", "android.view.View",
                "v", "", "void"), 618);
    }

    SkuVideoDetailPresenterClosure9(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure9 listener, View view, JoinPoint joinPoint) {
        listener.presenter.clickIvPerview();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // The array order matches onClickBody's parameters: listener, view, join point.
            clickAspect.a(new SkuVideoDetailPresenter9ClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, checked or unchecked, without wrapping.
        throw (T) thrown;
    }
}
