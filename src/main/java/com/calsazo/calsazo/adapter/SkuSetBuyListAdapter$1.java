/*
 * Click listener for one course row of SkuSetBuyListAdapter, holding the adapter and that row's
 * course. onClick wraps itself, the view and a join point from the prepared static part into an
 * argument array. The closure built from that array goes to the cn.leo.click.d instance, after
 * which Sensors tracking records the click. handleClick is where the course is reported to the
 * adapter's item listener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.SkuSetConfirmBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuSetBuyListAdapter$1 implements View.OnClickListener {
    /**
     * Filled by the static initializer before any click; each onClick builds its join point from
     * it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final SkuSetBuyListAdapter adapter;
    final SkuSetConfirmBean.CoursesBean bean;

    SkuSetBuyListAdapter$1(SkuSetBuyListAdapter adapter, SkuSetConfirmBean.CoursesBean coursesBean) {
        this.adapter = adapter;
        this.bean = coursesBean;
    }

    // The click is handed to the click aspect, which runs handleClick through the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new SkuSetBuyClickClosure(args).linkClosureAndJoinPoint(69648));
            // Reached only when the aspect call returns without throwing; otherwise the click goes
            // untracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // The throwable leaves onClick unchanged, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Passes the course id as a string, false, and the course to the adapter's listener; a course
     * id of 77 is sent as "77". Without a listener the click does nothing.
     */
    final static void handleClick(SkuSetBuyListAdapter$1 listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.onItemClickListener != null) {
            listener.adapter.onItemClickListener.onItemClick(listener.bean.getCourseId() + "", false, listener.bean);
        }
    }

    /**
     * Describes onClick's execution: a public method (modifier flag 1) of this class with one View
     * parameter and a void result.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SkuSetBuyListAdapter.java", SkuSetBuyListAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.SkuSetBuyListAdapter$1", "android.view.View", "view", "", "void"), 104);
    }

    static {
        initJoinPoints();
    }

    /**
     * The unchecked cast to the inferred T lets any Throwable escape without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
