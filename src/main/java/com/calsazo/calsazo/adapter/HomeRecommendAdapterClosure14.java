/*
 * Opens the jump URL of the adapter's first part icon on a click, after
 * NetworkAndTextUtils.checkNetworkAndNotify accepts the presenter's context. onClick creates a
 * join point and hands the listener, view and join point to a HomeRecommendClickInvoker14. If that
 * call returns normally, it reports the click to SensorsDataAutoTrackHelper. onClickAdvice does
 * the check and the opening.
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

class HomeRecommendAdapterClosure14 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HomeRecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure14.class);
        // Built once when the class loads and shared by every instance. makeJP in onClick reads it
        // to describe the execution of onClick taking one View.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$5", "android.view.View", "v", "", "void"), 530);
    }

    HomeRecommendAdapterClosure14(HomeRecommendAdapter homeRecommendAdapter) {
        this.adapter = homeRecommendAdapter;
    }

    // Click body, run by the single-click aspect through the closure.
    static final void onClickAdvice(HomeRecommendAdapterClosure14 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            // With no network nothing else happens. Otherwise partIcons must have an entry at
            // index 0, and the URL is opened with the presenter's context.
            UrlRouter.openUrl(listener.adapter.presenter.getContext(), listener.adapter.partIcons.get(0).getJumpUrl(), true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array holds the listener, view and join point in the order onClickAdvice takes
            // them.
            cn.leo.click.d.d().a(new HomeRecommendClickInvoker14(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws. T is inferred as RuntimeException where it is called, so a checked
        // throwable escapes onClick without a throws clause.
        throw (T) thrown;
    }
}
