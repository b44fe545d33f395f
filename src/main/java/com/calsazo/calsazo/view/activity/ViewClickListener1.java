/*
 * Click listener that, while the BaseActivity's enabled flag is set, opens the book detail through
 * BaseActivity.openBookDetail. onClick does not act directly. It builds a join point from the
 * static signature, passes the listener, view and join point to an invoker, then reports the click
 * to Sensors Data. The signature names the method as BaseActivity$1's onClick, so anything reading
 * the join point sees that name rather than ViewClickListener1.
 */
package com.calsazo.calsazo.view.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class ViewClickListener1 implements View.OnClickListener {
    /**
     * Declared before the static block so its null initializer runs first and initJoinPoint's
     * value is the one kept.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    /**
     * Set once in the constructor; onClickAdvice reads its enabled flag and passes it to
     * openBookDetail.
     */
    final BaseActivity baseActivity;

    private static void initJoinPoint() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BaseActivity.java", ViewClickListener1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", //方法名
                        "com.calsazo.calsazo.view.activity.BaseActivity$1", //所在类名+$+序号（有几个匿名内部类就多少序号）
                        "android.view.View", //方法参数
                        "v", //参数变量名
                        "", //抛出异常
                        "void"),  //方法返回值类型
                172); //方法所在行号
    }

    ViewClickListener1(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    // Actual click body, run through the click aspect
    static final void onClickAdvice(ViewClickListener1 dis, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // A click while enabled is false is dropped with no action and nothing is opened.
        if (!dis.baseActivity.enabled) {
            return;
        }
        BaseActivity.openBookDetail(dis.baseActivity);
    }

    @SensorsDataInstrumented
    @Override public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint point = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint, this, this, v);
            // The array order, listener then view then join point, matches the parameters of
            // onClickAdvice.
            cn.leo.click.d.d().a(new BaseActivity1ClickInvoker(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable unchanged, and the tracking call above is skipped
            // in that case.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
