/*
 * Opens the jump URL of the adapter's third part icon on a click, but only when
 * NetworkAndTextUtils.checkNetworkAndNotify accepts the presenter's context. onClick builds a join
 * point and passes the listener, view and join point to a HomeRecommendAdapter4ClickCall, then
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

class HomeRecommendAdapterClosure4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure4.class);
        // Set once by the static block before any click and read by makeJP each time. It records
        // onClick's execution with one View argument and a void result.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$12", "android.view.View", "v", "", "void"), 603);
    }

    HomeRecommendAdapterClosure4(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Click body, run by the single-click aspect through the closure.
    static final void onClickAdvice(HomeRecommendAdapterClosure4 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            // Needs an entry at index 2 in partIcons, so at least three icons, after the check
            // passes. The URL opens from the presenter's base activity.
            UrlRouter.openUrl(listener.adapter.presenter.getBaseActivity(), listener.adapter.partIcons.get(2).getJumpUrl(), true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order matches onClickAdvice's parameters: listener, view, join point.
            cn.leo.click.d.d().a(new HomeRecommendAdapter4ClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws. T is inferred as RuntimeException where it is called, so checked
        // throwables escape onClick undeclared.
        throw (T) thrown;
    }
}
