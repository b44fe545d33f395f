/*
 * Click listener whose body closes the presenter's buy dialog when one exists and is on screen.
 * onClick wraps that body: it makes an AspectJ join point from the class-wide static part and
 * packs this listener, the view and the join point into an array. A closure over the array goes to
 * the object from cn.leo.click.d.d(), and the click is then logged with the Sensors Data helper.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuVideoDetailPresenterClosure17 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    final SkuVideoDetailPresenter presenter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        // Built once at class load; each click reuses it and only supplies this and the view at
        // makeJP.
        clickStaticPart = (factory = new Factory("SkuVideoDetailPresenter.java", SkuVideoDetailPresenterClosure17.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.SkuVideoDetailPresenter$4", "android.view.View",
                "v", "", "void"), 220);
    }

    SkuVideoDetailPresenterClosure17(SkuVideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    // Actual click work, run once the click aspect lets the call proceed.
    static final void onClickBody(SkuVideoDetailPresenterClosure17 listener, View view, JoinPoint joinPoint) {
        // The null check covers a dialog not yet created, and isShowing leaves the click with no
        // effect when no dialog is up.
        if (listener.presenter.buyDialog != null && listener.presenter.buyDialog.isShowing()) {
            listener.presenter.buyDialog.dismiss();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            // The array holds the same three values, in the same order, that onClickBody takes.
            clickAspect.a(new SkuVideoDetailPresenter17Proceed(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes any throwable from the advice on unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original object, checked or not, without wrapping it in
        // another exception.
        throw (T) thrown;
    }
}
