/*
 * Opens the jump URL of the adapter's first part icon on a click, but only when
 * NetworkAndTextUtils.checkNetworkAndNotify accepts the presenter's context. onClick creates a
 * join point and passes the listener, view and join point to a HomeRecommendClickInvoker16, then
 * reports the click to SensorsDataAutoTrackHelper. onClickAdvice does the check and the opening.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.NavIconsBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.UrlRouter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HomeRecommendAdapterClosure16 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure16.class);
        // Built once when the class loads and shared by all instances. It describes the execution
        // of onClick taking one View, for the makeJP call in onClick.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$7", "android.view.View", "v", "", "void"), 553);
    }

    HomeRecommendAdapterClosure16(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Click body, run by the single-click aspect through the closure.
    static final void onClickAdvice(HomeRecommendAdapterClosure16 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            // partIcons must have an entry at index 0 once the network check passes. The URL is
            // opened from the presenter's base activity rather than its context.
            UrlRouter.openUrl(listener.adapter.presenter.getBaseActivity(), listener.adapter.partIcons.get(0).getJumpUrl(), true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d.d().a(new HomeRecommendClickInvoker16(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Runs only when the previous call returns normally. A throwable goes to the catch
            // instead.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast with T inferred as RuntimeException lets a checked throwable leave
        // onClick without a throws clause. The method never returns.
        throw (T) thrown;
    }
}
