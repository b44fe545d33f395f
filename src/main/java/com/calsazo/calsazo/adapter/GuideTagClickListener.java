/*
 * Handles taps on a guide tag row. onClick bundles itself, the view and a join point into a
 * GuideTagClickInvoker, passes that to the object returned by cn.leo.click.d.d(), and then records
 * the click with SensorsDataAutoTrackHelper. handleTagClick, reached only through that invoker's
 * run, passes the stored row position to the adapter's OnTagClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideTagClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GuideTagListAdapter adapter;
    /**
     * Row index captured when onBindViewHolder built this listener.
     */
    final int                 position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideTagListAdapter.java", GuideTagClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.GuideTagListAdapter$1", "android.view.View", "v",
                        "", "void"), 62);
    }

    GuideTagClickListener(GuideTagListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The listener is read at tap time, so one set after binding is still used; with none set, the
     * tap does nothing.
     */
    static final void handleTagClick(GuideTagClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.adapter.clickListener != null) {
            listener.adapter.clickListener.onTagClick(listener.position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Index order must match the casts in GuideTagClickInvoker.run.
            Object[] state = {this, v, joinPoint};
            // 由点击切面决定是否执行 handleTagClick
            clickAspect.a(new GuideTagClickInvoker(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unwrapped, and the tracking call above is skipped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
