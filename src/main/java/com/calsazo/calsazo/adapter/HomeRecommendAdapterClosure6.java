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
 * Click listener for the new-book "more" entry. It keeps a reference to the adapter and reads its
 * display, newBookId and newBookName when clicked, not when created.
 */
class HomeRecommendAdapterClosure6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    HomeRecommendAdapterClosure6(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Registers the static join point for onClick with the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$14", "android.view.View", "v", "", "void"), 670);
    }

    /**
     * Does nothing when offline, with no feedback. The stat event is sent before the list opens,
     * so a failure in openBookList still leaves the event recorded.
     */
    static final void handleClick(HomeRecommendAdapterClosure6 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.hasNetwork(listener.adapter.presenter.getContext())) {
            Properties properties = new Properties();
            StatService.trackCustomKVEvent(listener.adapter.presenter.getContext(), "click_readPage_newbook_more", properties);
            listener.adapter.presenter.openBookList("1", listener.adapter.recentTitle, listener.adapter.tabIndex, "");
        }
    }

    // The click is routed through the click aspect, which decides whether handleClick runs.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            d aspect = d.d();
            Object[] args = {this, view, joinPoint};
            aspect.a(new HomeRecommendAdapter6ClickCall(args).linkClosureAndJoinPoint(69648));
            // Runs after the routed call returns, so an exception thrown above skips this
            // tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring or wrapping it. The cast is
     * unchecked, so the original exception reaches the caller unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
