/*
 * Handles a click on a HomeRecommendAdapter item that carries an index, a name and a url. onClick
 * builds a join point and passes the listener, view and join point to a
 * HomeRecommendAdapter10ClickCall, and onClickAdvice does the work. That work runs only if
 * NetworkAndTextUtils.checkNetworkAndNotify accepts the presenter's context. It then records a
 * custom event with the index and name, and passes url and name to the presenter's openWebView.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class HomeRecommendAdapterClosure10 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final HomeRecommendAdapter adapter;
    /**
     * Fixed at construction. index is sent as text, so an index of 3 becomes "3".
     */
    final int index;
    final String name;
    final String url;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapterClosure10.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeRecommendAdapter$18", "android.view.View", "v", "", "void"), 831);
    }

    HomeRecommendAdapterClosure10(HomeRecommendAdapter homeRecommendAdapter, int index, String name, String url) {
        this.adapter = homeRecommendAdapter;
        this.index = index;
        this.name = name;
        this.url = url;
    }

    // Click body, run by the single-click aspect through the closure.
    static final void onClickAdvice(HomeRecommendAdapterClosure10 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            Properties properties = new Properties();
            properties.setProperty("index", String.valueOf(listener.index));
            // Properties rejects a null value, so a null name throws NullPointerException here,
            // and nothing is tracked or opened.
            properties.setProperty("name", listener.name);
            StatService.trackCustomKVEvent(listener.adapter.presenter.getContext(), "click_readPage_zhuanqu_more", properties);
            listener.adapter.presenter.openWebView(listener.url, listener.name);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            cn.leo.click.d.d().a(new HomeRecommendAdapter10ClickCall(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            // Reached only if the previous call returns normally. Any throwable skips it and is
            // rethrown by the catch.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the advice's throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable leaves
        // onClick undeclared. The return type only lets the caller write throw.
        throw (T) thrown;
    }
}
