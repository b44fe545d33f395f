/*
 * Dismisses the payment-problem dialog when its OK button is clicked. onClick builds an AspectJ
 * join point from the static part that the static initializer prepares once. It packs this
 * listener, the clicked view and the join point for the wrapper closure, hands the result to
 * clickHandler.a, and then reports the click to Sensors tracking. The dismiss call itself sits in
 * onClickBody, which onClick never calls directly.
 */
package com.calsazo.calsazo.presenter.poem;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuSetConfirmPresenter$2 implements View.OnClickListener {

    /**
     * Built once during class initialization and shared by every instance and click, so it is
     * always set before onClick can run.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    final SkuSetConfirmPresenter presenter;

    static {
        initJoinPointStaticPart();
    }

    private static void initJoinPointStaticPart() {
        Factory factory = new Factory("SkuSetConfirmPresenter.java", SkuSetConfirmPresenter$2.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.poem.SkuSetConfirmPresenter$10", "android.view.View", "v", "", "void"), 473);
    }

    SkuSetConfirmPresenter$2(SkuSetConfirmPresenter skuSetConfirmPresenter) {
        this.presenter = skuSetConfirmPresenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            cn.leo.click.d clickHandler = cn.leo.click.d.d();
            // The order must be listener, view, join point, matching the parameters of
            // onClickBody.
            Object[] args = {this, view, joinPoint};
            clickHandler.a(new SkuSetConfirmPresenter2ClickWrapper(args).linkClosureAndJoinPoint(69648));
            // Reached only if clickHandler.a returns normally; any throw skips tracking and goes
            // to the catch.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of onClick, invoked through the click closure
    static final void onClickBody(SkuSetConfirmPresenter$2 listener, View view, JoinPoint joinPoint) {
        listener.presenter.dialogProblem.dismiss();
    }

    /**
     * The unchecked cast lets onClick rethrow any Throwable, checked ones included, unchanged even
     * though onClick declares none; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
