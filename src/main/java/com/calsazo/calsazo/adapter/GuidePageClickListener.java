/*
 * Handles taps on the last guide page image. onClick bundles itself, the view and a join point
 * into a GuidePageClickInvoker, passes that to the object returned by cn.leo.click.d.d(), and then
 * records the click with SensorsDataAutoTrackHelper. handleNextClick, reached only through that
 * invoker's run, hides the presenter's dialogs and sets fade animations on its activity, unless
 * NetworkAndTextUtils reports a fast repeat click.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GuidePageClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final GuidePagerAdapter adapter;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("GuideAdapter.java", GuidePageClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.GuideAdapter$1", "android.view.View", "v", "",
                        "void"), 64);
    }

    GuidePageClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    static final void handleNextClick(GuidePageClickListener listener, View v, JoinPoint joinPoint) {
        if (!NetworkAndTextUtils.isFastRepeatClick()) {
            listener.adapter.presenter.hideDialogs();
            // Runs after hideDialogs and sets fade-in and fade-out as the activity's pending
            // transition.
            listener.adapter.presenter.getBaseActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Index order must match the casts in GuidePageClickInvoker.run.
            Object[] state = {this, v, joinPoint};
            // 由点击切面决定是否执行 handleNextClick
            clickAspect.a(new GuidePageClickInvoker(state).linkClosureAndJoinPoint(69648));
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
