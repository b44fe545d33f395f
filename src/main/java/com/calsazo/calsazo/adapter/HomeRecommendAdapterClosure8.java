/*
 * Handles taps on the book-list "more" control. When the device has a network, it records the
 * custom stat event click_readPage_booklist_more with empty properties and then calls the
 * presenter's showNetworkError. onClick builds a join point from the static part created at class
 * load. It wraps the listener, view and join point in a call object for the object returned by
 * d.d(), then reports the click to Sensors tracking.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import cn.leo.click.d;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class HomeRecommendAdapterClosure8 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    HomeRecommendAdapterClosure8(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Registers the static join point for onClick with the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$16", "android.view.View", "v", "", "void"), 756);
    }

    /**
     * Offline taps return without recording the event or calling the presenter.
     */
    static final void handleMoreClick(HomeRecommendAdapterClosure8 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.hasNetwork(listener.adapter.presenter.getContext())) {
            Properties properties = new Properties();
            // The event is sent before the presenter call, so the event is recorded even if that
            // call throws.
            StatService.trackCustomKVEvent(listener.adapter.presenter.getContext(), "click_readPage_booklist_more", properties);
            listener.adapter.presenter.showNetworkError();
        }
    }

    // The click is routed through the click aspect, which decides whether handleMoreClick runs.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            d aspect = d.d();
            Object[] args = {this, view, joinPoint};
            // Each tap builds a new join point and argument array, but they share the one static
            // part.
            aspect.a(new HomeRecommendAdapter8ClickCall(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable as-is. The generic cast satisfies the compiler, so checked
     * exceptions escape onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
