/*
 * Click listener for one lesson row, holding the adapter, lesson, title and indices captured at
 * bind time. onClick builds a join point for the click and wraps itself, the view and that join
 * point in a CourseLessonClickInvoker. It hands that closure to d.d().a and then reports the click
 * to the SensorsData auto-track helper. The item callback itself lives in onClickAroundBody, which
 * the invoker's run calls.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.CourseLessonItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import cn.leo.click.d;

/**
 * 课程单元列表Item点击监听
 */
class CourseLessonClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initStaticPart();
    }

    final CourseLessonAdapter adapter;
    final CourseLessonItem item;
    final String title;
    final int lessonIndex;
    final int position;

    private static void initStaticPart() {
        Factory factory = new Factory("CourseLessonAdapter.java", CourseLessonClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.CourseLessonAdapter$1", "android.view.View", "v", "", "void"), 142);
    }

    CourseLessonClickListener(CourseLessonAdapter adapter, CourseLessonItem item, String title, int lessonIndex, int position) {
        this.adapter = adapter;
        this.item = item;
        this.title = title;
        this.lessonIndex = lessonIndex;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            d clickAspect = d.d();
            clickAspect.a(new CourseLessonClickInvoker(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line
            // compile as a throw, and T is inferred as unchecked, so no throws clause is needed.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickAroundBody(CourseLessonClickListener outer, View v, JoinPoint joinPoint) {
        // Reads the adapter's listener at click time, so a listener set after binding still
        // receives taps.
        if (outer.adapter.onItemClickListener != null) {
            outer.adapter.onItemClickListener.onItemClick(outer.item, outer.title, outer.lessonIndex, outer.position);
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
