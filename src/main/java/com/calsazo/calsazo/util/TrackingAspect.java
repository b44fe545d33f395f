/*
 * Click listener that holds a dialog and a callback. onClick builds a join point for the click,
 * passes a closure over it to the object returned by cn.leo.click.d.d(), and reports the view to
 * SensorsDataAutoTrackHelper. onClickAdvice holds the action itself: it dismisses the dialog and
 * then calls the callback when one is set.
 */
package com.calsazo.calsazo.util;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TrackingAspect implements View.OnClickListener{

    final Dialog dialog;
    final PermissionDialogUtils.SuccessCallback callback;

    TrackingAspect(Dialog dialog, PermissionDialogUtils.SuccessCallback callback){
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            // 点击交由 cn.leo.click 的切面处理，再经闭包执行 onClickAdvice
            clickAspect.a(new ViewClickClosure(args).linkClosureAndJoinPoint(69648));
            // Tracking runs only after the handler call returns, so it is skipped if that call
            // throws.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without wrapping, since onClick
            // cannot declare checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    static final void onClickAdvice(final TrackingAspect listener, View v, JoinPoint joinPoint) {
        // The dialog is dismissed before the callback runs.
        listener.dialog.dismiss();
        if (listener.callback != null) {
            listener.callback.onSuccess();
        }
    }

    // 原样抛出切面中抛出的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throw as unchecked at the call site; the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Built once in the static initializer and used for the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("PermTipUtil.java", TrackingAspect.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.util.PermTipUtil$1", "android.view.View", "v", "", "void"), 51);
    }
}
