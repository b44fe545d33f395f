/*
 * Click listener whose body calls exitLeboState(true) on the presenter. onClick wraps that body:
 * it makes an AspectJ join point from the static part created at class load and bundles this
 * listener, the view and the join point into an array. A closure over that array is handed to the
 * object from cn.leo.click.d.d(), after which the Sensors Data helper records the click.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure6 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure6.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$14", "android.view.View",
                "view", "", "void"), 573);
    }

    SkuVideoDetailPresenterClosure6(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure6 listener, View view, JoinPoint joinPoint) {
        // There is no guard, so each call to this body passes true.
        listener.presenter.exitLeboState(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new SkuVideoDetailPresenter6ClickAdvice(args).linkClosureAndJoinPoint(69648));
            // Runs only when the call above completes without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables leave onClick unwrapped.
        throw (T) thrown;
    }
}
