/*
 * Handles taps on the notice. When the device has a network and the adapter's notice has a jump
 * URL that StringUtils does not count as empty, it opens that URL through UrlRouter with the
 * presenter's context. onClick builds a join point from the shared static part, packs the
 * listener, view and join point into an argument array, and passes a call object built from them
 * to the object returned by d.d(). After that it reports the click to Sensors tracking.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import cn.leo.click.d;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeRecommendAdapterClosure7 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    HomeRecommendAdapterClosure7(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Registers the static join point for onClick with the click aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$15", "android.view.View", "v", "", "void"), 727);
    }

    /**
     * Reads adapter state at tap time rather than at construction. The URL opened is whatever
     * notice holds when the user taps.
     */
    static final void handleJumpClick(HomeRecommendAdapterClosure7 listener, View view, JoinPoint joinPoint) {
        // Both conditions must hold. Offline, or with an empty jump URL, the tap does nothing and
        // shows no feedback.
        if (NetworkAndTextUtils.hasNetwork(listener.adapter.presenter.getContext()) && !StringUtils.isEmpty(listener.adapter.notice.getJumpUrl())) {
            String jumpUrl = listener.adapter.notice.getJumpUrl();
            UrlRouter.openUrl(listener.adapter.presenter.getContext(), jumpUrl);
        }
    }

    // The click is routed through the click aspect, which decides whether handleJumpClick runs.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            d aspect = d.d();
            Object[] args = {this, view, joinPoint};
            // If this call throws, the tracking call below is skipped and the throwable goes to
            // sneakyThrow.
            aspect.a(new HomeRecommendAdapter7ClickCall(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets onClick rethrow any Throwable unchanged, checked ones included, even
     * though onClick declares none. The return type exists only so the caller can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
