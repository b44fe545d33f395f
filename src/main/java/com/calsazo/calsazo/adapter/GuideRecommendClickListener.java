/*
 * Handles taps on a recommended guide's select text. onClick bundles itself, the view and a join
 * point into a GuideRecommendClickInvoker, passes that to the object returned by
 * cn.leo.click.d.d(), and then records the click with SensorsDataAutoTrackHelper. handleItemClick,
 * reached only through that invoker's run, passes the stored row position to the adapter's
 * OnItemClickListener.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuideRecommendClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GuideRecommendAdapter adapter;
    /**
     * Row index captured when onBindViewHolder built this listener.
     */
    final int                   position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideRecommendAdapter.java", GuideRecommendClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.GuideRecommendAdapter$1", "android.view.View", "v",
                        "", "void"), 59);
    }

    GuideRecommendClickListener(GuideRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The listener is read at tap time, so one set after binding is still used; with none set, the
     * tap does nothing.
     */
    static final void handleItemClick(GuideRecommendClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.adapter.clickListener != null) {
            listener.adapter.clickListener.onItemClick(listener.position);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Index order must match the casts in GuideRecommendClickInvoker.run.
            Object[] state = {this, v, joinPoint};
            // 由点击切面决定是否执行 handleItemClick
            clickAspect.a(new GuideRecommendClickInvoker(state).linkClosureAndJoinPoint(69648));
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
