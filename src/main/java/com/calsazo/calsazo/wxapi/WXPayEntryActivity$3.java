/*
 * Closes the payment problem dialog and its activity when the OK button is clicked. The click is
 * routed through an AspectJ join point and closure before being reported to SensorsData tracking.
 */
package com.calsazo.calsazo.wxapi;

import android.view.View;

import cn.leo.click.d;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WXPayEntryActivity$3 implements View.OnClickListener {
    final WXPayEntryActivity activity;
    /**
     * Built once in the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts()
    {
        Factory factory = new Factory("WXPayEntryActivity.java", WXPayEntryActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.wxapi.WXPayEntryActivity$3", "android.view.View", "v", "", "void"), 302);
    }

    WXPayEntryActivity$3(WXPayEntryActivity activity)
    {
        this.activity = activity;
    }

    static final void onClickAdvice(WXPayEntryActivity$3 listener, View view, JoinPoint joinPoint)
    {
        // problemDialog is non-null here because showPayProblem creates it before attaching this
        // listener.
        listener.activity.problemDialog.dismiss();
        listener.activity.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view){
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            d clickAspect = d.d();
            // The array order must match what OnClickClosure.run unpacks: listener, view, join
            // point.
            Object[] args = new Object[]{this, view, joinPoint};
            // The dialog action is not called here directly; it happens through the closure's run,
            // reached via the object returned by d.d().
            clickAspect.a((new OnClickClosure(args)).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
