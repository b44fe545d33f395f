/*
 * Opens the jump URL of the adapter's second part icon on a click, once
 * NetworkAndTextUtils.checkNetworkAndNotify accepts the presenter's context. onClick wraps the
 * listener, view and a new join point in a HomeRecommendClickInvoker17, then reports the click to
 * SensorsDataAutoTrackHelper. onClickAdvice holds the check and the opening.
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

class HomeRecommendAdapterClosure17 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure17.class);
        // Set once by the static block before any click and read by makeJP each time onClick runs.
        // It records onClick's execution with one View argument.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$8", "android.view.View", "v", "", "void"), 562);
    }

    HomeRecommendAdapterClosure17(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Click body, run by the single-click aspect through the closure.
    static final void onClickAdvice(HomeRecommendAdapterClosure17 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            // Needs an entry at index 1 in partIcons, so at least two icons. The URL is opened
            // from the presenter's base activity, while the check uses its context.
            UrlRouter.openUrl(listener.adapter.presenter.getBaseActivity(), listener.adapter.partIcons.get(1).getJumpUrl(), true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order matches onClickAdvice's parameters: listener, view, join point.
            cn.leo.click.d.d().a(new HomeRecommendClickInvoker17(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass through
        // undeclared. The return type only lets the caller write throw.
        throw (T) thrown;
    }
}
