/*
 * Opens the jump URL of the adapter's third part icon on a click, but only if
 * NetworkAndTextUtils.checkNetworkAndNotify accepts the presenter's context. onClick builds a join
 * point and passes the listener, view and join point to a HomeRecommendClickInvoker18, then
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

class HomeRecommendAdapterClosure18 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure18.class);
        // Built once at class load and shared by every instance. It describes the execution of
        // onClick with one View parameter and a void result.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$9", "android.view.View", "v", "", "void"), 570);
    }

    HomeRecommendAdapterClosure18(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Click body, run by the single-click aspect through the closure.
    static final void onClickAdvice(HomeRecommendAdapterClosure18 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            // partIcons must hold an entry at index 2, so at least three icons, by the time the
            // check passes. The URL opens from the presenter's base activity.
            UrlRouter.openUrl(listener.adapter.presenter.getBaseActivity(), listener.adapter.partIcons.get(2).getJumpUrl(), true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d.d().a(new HomeRecommendClickInvoker18(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Skipped when the previous call throws, because control goes straight to the catch.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws. T is inferred as RuntimeException where it is called, so a checked
        // throwable escapes onClick undeclared.
        throw (T) thrown;
    }
}
