/*
 * Click listener for the share sheet's cancel button that routes each click through an AspectJ
 * closure. onClick builds a join point from the shared static part and wraps itself, the view and
 * the join point in a SharePopupCancelInvoker. It hands the closure to the object from
 * cn.leo.click.d.d() and then reports the click to the Sensors analytics helper. The dismiss
 * itself happens in dispatchClick, which runs only when the closure's run method is invoked.
 */
package com.calsazo.calsazo.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SharePopupCancelClickListener implements View.OnClickListener{
    /**
     * The popup that dispatchClick dismisses. It is fixed at construction.
     */
    final SharePopupWindow owner;

    SharePopupCancelClickListener(SharePopupWindow popupWindow) {
        owner = popupWindow;
    }

    /**
     * 被注解的切面类调用点击事件的方法
     */
    static final void dispatchClick(SharePopupCancelClickListener sharePopupCancelClickListener, View view, JoinPoint joinPoint) {
        sharePopupCancelClickListener.owner.dismiss();
    }

    /**
     * Created once in the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("SharePopupWindow.java",
                SharePopupCancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.widget.SharePopupWindow$1", "android.view.View", "v", "", "void"), 39);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,
                    SharePopupCancelClickListener.this, SharePopupCancelClickListener.this, view);
            cn.leo.click.d trackSingleClick = cn.leo.click.d.d();
            // The order must match the casts in SharePopupCancelInvoker.run: listener, view, join
            // point.
            Object[] args = {SharePopupCancelClickListener.this, view, joinPoint};
            trackSingleClick.a(new SharePopupCancelInvoker(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出切面可能抛出的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) throwable;
    }
}
