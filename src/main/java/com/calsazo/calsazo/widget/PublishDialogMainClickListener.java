/*
 * Click listener for the dialog's root layout that routes each click through an AspectJ closure.
 * onClick builds a join point from the shared static part and wraps itself, the view and that join
 * point in a PublishDialogMainInvoker. It hands the closure to the object from cn.leo.click.d.d()
 * and then reports the click to the Sensors analytics helper. The exit animation lives in
 * dispatchClick. onClick never calls dispatchClick directly; it runs only when the closure's run
 * method is invoked.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 背景布局的点击监听类
 */
class PublishDialogMainClickListener implements View.OnClickListener{
    final PublishDialog2 owner;

    PublishDialogMainClickListener(PublishDialog2 dialog) {
        owner = dialog;
    }

    /**
     * 被注解的切面类调用点击事件的方法
     *
     */
    static final void dispatchClick(PublishDialogMainClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.playDismissAnimation();
    }

    /**
     * Built once when the class loads and shared by every instance. makeJP needs it before any
     * click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("SPublishDialogOld.java",
                PublishDialogMainClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.SPublishDialogOld$2", "android.view.View", "v", "", "void"), 92);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,
                    PublishDialogMainClickListener.this, PublishDialogMainClickListener.this, view);
            cn.leo.click.d trackSingleClick = cn.leo.click.d.d();
            // The order must match the casts in PublishDialogMainInvoker.run: listener, view, join
            // point.
            Object[] args = {PublishDialogMainClickListener.this, view, joinPoint};
            trackSingleClick.a(new PublishDialogMainInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出切面可能抛出的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) throwable;
    }
}
