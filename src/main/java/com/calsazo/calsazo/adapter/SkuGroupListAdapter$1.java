/*
 * Click listener for one course row of SkuGroupListAdapter, holding the adapter and that row's
 * course. onClick packs itself, the clicked view and a join point built from the prepared static
 * part into an argument array. It passes the closure made from that array to the cn.leo.click.d
 * instance, then records the click with Sensors tracking. handleClick is the step that reports the
 * course to the adapter's item listener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.gxcourse.SkuGroupBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkuGroupListAdapter$1 implements View.OnClickListener {
    /**
     * Set once by the static initializer, so it exists before the first click; every onClick
     * builds its join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    final SkuGroupListAdapter adapter;
    final SkuGroupBean.CoursesBean bean;

    SkuGroupListAdapter$1(SkuGroupListAdapter adapter, SkuGroupBean.CoursesBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    // The click is handed to the click aspect, which runs handleClick through the closure.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new SkuGroupClickClosure(args).linkClosureAndJoinPoint(69648));
            // Runs only after the aspect call returns normally; if that call throws, the click is
            // not tracked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            // Rethrows the throwable as is, without wrapping, so checked exceptions also leave
            // onClick.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sends the course id as a string, false, and the course to the adapter's listener; a course
     * id of 1024 arrives as "1024". With no listener set, nothing happens.
     */
    final static void handleClick(SkuGroupListAdapter$1 listener, View view, JoinPoint joinPoint) {
        if (listener.adapter.onItemClickListener != null) {
            listener.adapter.onItemClickListener.onItemClick(listener.bean.getCourseId() + "", false, listener.bean);
        }
    }

    /**
     * Describes onClick's execution: a public method (modifier flag 1) of this class taking one
     * View and returning void.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SkuGroupListAdapter.java", SkuGroupListAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.SkuGroupListAdapter$1", "android.view.View", "view", "", "void"), 114);
    }

    static {
        initJoinPoints();
    }

    /**
     * The cast to the inferred type T is unchecked, so any Throwable, checked ones included,
     * escapes a method that declares none; the RuntimeException return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
