/*
 * Handles clicks on the record dialog's left button, which showDialog in StorySpeakPresenter
 * attaches. Each click builds an AspectJ join point for onClick and passes a closure holding this
 * listener, the view and that join point to the cn.leo.click handler. It then reports the click to
 * the Sensors Data tracker. closeDialogOnClick holds the click's real work, which is dismissing
 * the presenter's dialog through closeDialog.
 */
package com.calsazo.calsazo.presenter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class StorySpeakPresenter$5 implements android.view.View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance; each click passes it to
     * makeJP to describe the same onClick method.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointSignature = null;
    final StorySpeakPresenter presenter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("StorySpeakPresenter.java", StorySpeakPresenter$5.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.presenter.StorySpeakPresenter$5", "android.view.View", "v", "", "void"), 337);
    }

    StorySpeakPresenter$5(StorySpeakPresenter presenter) {
        this.presenter = presenter;
    }

    static final void closeDialogOnClick(StorySpeakPresenter$5 storySpeakPresenter5, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Reaches the owning presenter through the field set in the constructor; closeDialog does
        // nothing if no dialog was created.
        storySpeakPresenter5.presenter.closeDialog();
    }

    // 点击经由切面处理后再执行 closeDialogOnClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointSignature, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] closureArgs = {this, view, joinPoint};
            clickAspect.a(new StorySpeakPresenterCloseDialogClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it. The cast to T is
     * erased, so the original exception passes through unchanged, and the RuntimeException return
     * type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
