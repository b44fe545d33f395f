/*
 * Click handler for the my-poem row's status label, which the adapter enables only while the
 * recording is unpublished. The click goes to togglePublished, which sends the publish request.
 * onClick wraps the listener, view and a join point into a ReadListClickInvoker3, passes it to
 * cn.leo.click.d, and then records the click with SensorsDataAutoTrackHelper.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PoemReadListClickListener3 implements View.OnClickListener {

    /**
     * Set by the static initializer when the class loads, before any click can arrive.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final PoemReadListAdapter adapter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory;
        // Describes the execution of a public void onClick method that takes a single View
        // parameter named v.
        clickJoinPoint = (factory = new Factory("PoemReadListAdapter.java", PoemReadListClickListener3.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.PoemReadListAdapter$3", "android.view.View", "v",
                "", "void"), 171);
    }

    PoemReadListClickListener3(PoemReadListAdapter adapter) {
        this.adapter = adapter;
    }

    // Actual click handling, invoked by the click aspect when it proceeds
    static final void onClickBody(PoemReadListClickListener3 listener, View view, JoinPoint joinPoint) {
        // The publish direction is decided inside togglePublished from currentPoem, not by which
        // label was tapped.
        listener.adapter.togglePublished();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The argument order must match onClickBody's parameters: listener, view, join point.
            clickAspect.a(new ReadListClickInvoker3(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any Throwable without a throws clause. The generic cast defeats checked-exception
     * rules, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
