/*
 * Opens the jump URL of the adapter's first part icon when the view is clicked, but only if
 * NetworkAndTextUtils.checkNetworkAndNotify accepts the presenter's context. onClick wraps the
 * listener, view and a new join point in a HomeRecommendClickInvoker13, then reports the click to
 * SensorsDataAutoTrackHelper. onClickAdvice does the check and the opening.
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

class HomeRecommendAdapterClosure13 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure13.class);
        // Set once by the static block and read by makeJP on every click, so it exists before any
        // onClick runs. It describes the execution of onClick with one View parameter and a void
        // result.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$4", "android.view.View", "v", "", "void"), 516);
    }

    HomeRecommendAdapterClosure13(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Click body, run by the single-click aspect through the closure.
    static final void onClickAdvice(HomeRecommendAdapterClosure13 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            // partIcons is read only after the network check passes, so it must hold an entry at
            // index 0 by then. Both calls use the presenter's context.
            UrlRouter.openUrl(listener.adapter.presenter.getContext(), listener.adapter.partIcons.get(0).getJumpUrl(), true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d.d().a(new HomeRecommendClickInvoker13(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so checked
        // throwables pass out of onClick undeclared.
        throw (T) thrown;
    }
}
