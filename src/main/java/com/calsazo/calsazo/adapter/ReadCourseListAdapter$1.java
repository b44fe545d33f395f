/*
 * Handles clicks on one course row of ReadCourseListAdapter, holding the adapter and that row's
 * item. onClick builds an AspectJ join point from the static part prepared at class load. It hands
 * the listener, view and join point to an invoker and cn.leo.click.d, then records the click with
 * the Sensors Data tracker. onClickAdvice opens the course only when the network check passes.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ReadCourseItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReadCourseListAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;

    final ReadCourseListAdapter adapter;

    final ReadCourseItem item;

    static {
        initJoinPoint();
    }

ReadCourseListAdapter$1(ReadCourseListAdapter adapter, ReadCourseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Runs once from the static block, so joinPoint is ready before any onClick.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("ReadCourseListAdapter.java", ReadCourseListAdapter$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ReadCourseListAdapter$1", "android.view.View", "view", "", "void"), 152);
    }

    static final void onClickAdvice(ReadCourseListAdapter$1 listener, View view, JoinPoint clickJoinPoint) {
        // When the check fails, the course detail is not opened.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            listener.adapter.presenter.openCourseDetail(listener.item.getCourseId(), listener.item.getPlanId());
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = new Object[]{this, view, clickJoinPoint};
            clickAspect.a((new ReadCourseClickInvoker(args)).linkClosureAndJoinPoint(69648));
            // Tracking runs only if the call above returns without throwing.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's checked throwables unchanged, since onClick cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
