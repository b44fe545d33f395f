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

/**
 * Handles taps on the guess-you-like "more" control for one row. The listener is built with the
 * row's position. When the device has a network and the adapter has a position listener, it
 * records the click_readPage_book_guess_more event and calls onLoadMore with that stored position.
 * onClick creates a join point and hands a call object wrapping the listener, view and join point
 * to the object from d.d(). It then reports the click to Sensors tracking.
 */
class HomeRecommendAdapterClosure9 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeRecommendAdapter adapter;
    /**
     * Fixed when the listener is created. A listener built for position 3 always calls
     * onLoadMore(3), even if the row later moves.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    HomeRecommendAdapterClosure9(HomeRecommendAdapter homeRecommendAdapter, int position) {
        this.adapter = homeRecommendAdapter;
        this.position = position;
    }

    // Registers the static join point for onClick with the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$17", "android.view.View", "v", "", "void"), 783);
    }

    static final void handleGuessMoreClick(HomeRecommendAdapterClosure9 listener, View view, JoinPoint joinPoint) {
        // A null positionListener makes the tap a no-op, and no stat event is sent. The network
        // check comes first, so offline taps also do nothing.
        if (NetworkAndTextUtils.hasNetwork(listener.adapter.presenter.getContext()) && listener.adapter.positionListener != null) {
            Properties properties = new Properties();
            StatService.trackCustomKVEvent(listener.adapter.presenter.getContext(), "click_readPage_book_guess_more", properties);
            // The event is recorded before this call, so a failure in onLoadMore still leaves the
            // event counted.
            listener.adapter.positionListener.onLoadMore(listener.position);
        }
    }

    // The click is routed through the click aspect, which decides whether handleGuessMoreClick runs.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            d aspect = d.d();
            Object[] args = {this, view, joinPoint};
            // Tracking on the next line runs only if this call returns normally.
            aspect.a(new HomeRecommendAdapter9ClickCall(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable leave onClick unwrapped. The cast to T is unchecked and the
     * declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
