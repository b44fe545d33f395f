/*
 * Click listener that the adapter attaches to each image item, holding the adapter, the item's
 * holder and the position it was bound at. A click builds an AspectJ join point and hands it, with
 * the listener and view, to the cn.leo.click aspect as a closure. It then reports the click to
 * Sensors Data auto-tracking. handleClick forwards the click to the adapter's item click listener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImgItemQuestionAdapter$1 implements View.OnClickListener {
    /**
     * Built once per class in the static initializer, so each click only has to create the dynamic
     * join point from it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ImgItemQuestionAdapter adapter;
    final ImgItemQuestionAdapter.ViewHolder holder;
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ImgItemQuestionAdapter.java", ImgItemQuestionAdapter$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ImgItemQuestionAdapter$1", "android.view.View", "v", "", "void"), 63);
    }

    ImgItemQuestionAdapter$1(ImgItemQuestionAdapter adapter, ImgItemQuestionAdapter.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }

    // 原始点击逻辑，由切面的闭包调用
    static final void handleClick(ImgItemQuestionAdapter$1 listener, View v, JoinPoint joinPoint) {
        // When no listener is registered, the click is ignored.
        if (listener.adapter.itemClickListener != null) {
            listener.adapter.itemClickListener.onItemClick(listener.holder, listener.holder.itemView, listener.position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] state = {this, v, joinPoint};
            clickAspect.a(new ImgQuestionClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without declaring a checked exception: the cast to T is unchecked at
     * runtime, and the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
