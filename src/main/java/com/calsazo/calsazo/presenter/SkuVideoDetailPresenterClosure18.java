/*
 * Click listener whose body dismisses the presenter's buy dialog, if it exists and is showing, and
 * then calls normalBuy(false). onClick does not run the body itself. It creates an AspectJ join
 * point from the static part built at class load and puts this listener, the view and the join
 * point into an array. A closure over the array is passed to the object from cn.leo.click.d.d(),
 * and the click is then tracked by the Sensors Data helper.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure18 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure18.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$5", "android.view.View",
                "v", "", "void"), 212);
    }

    SkuVideoDetailPresenterClosure18(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure18 listener, View view, JoinPoint joinPoint) {
        if (listener.presenter.buyDialog != null && listener.presenter.buyDialog.isShowing()) {
            listener.presenter.buyDialog.dismiss();
            // Reached only after a dismiss of a showing dialog; with no visible dialog, the click
            // does nothing at all.
            listener.presenter.normalBuy(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new SkuVideoDetailPresenter18Proceed(args).linkClosureAndJoinPoint(69648));
            // Skipped when the call above throws, since control jumps to the catch.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so any throwable passes through unchanged despite
        // onClick declaring none.
        throw (T) thrown;
    }
}
