/*
 * Handles a tap on one book row and captures the adapter, the row position and the item when the
 * row is bound. onClick packs itself, the view and a per-click AspectJ join point into a closure
 * for the aspect from cn.leo.click. onClickBody holds the work: a network check, a stats event
 * keyed by the adapter's zoneIndex, then opening the book through the presenter. The static join
 * point part is built once when the class loads, so it exists before any click.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class HomeItemHorizonRecommendAdapter$1 implements View.OnClickListener {
    /**
     * Shared by every instance; initJoinPoint sets it once, and each onClick reads it to build the
     * join point for that click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final HomeItemHorizonRecommendAdapter adapter;
    final int position;
    final BookListItemInfo item;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeItemHorizonRecommendAdapter.java", HomeItemHorizonRecommendAdapter$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeItemHorizonRecommendAdapter$1",
                        "android.view.View", "view", "", "void"), 96);
    }

    HomeItemHorizonRecommendAdapter$1(HomeItemHorizonRecommendAdapter adapter, int position, BookListItemInfo item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    // Click handling, run only when the click aspect lets the call through
    static final void onClickBody(HomeItemHorizonRecommendAdapter$1 listener, View view, JoinPoint clickJoinPoint) {
        // Nothing is tracked or opened unless the network check returns true. The event id is the
        // adapter's zoneIndex, so setStatInfo must run before clicks arrive. The item name must
        // not be null, because Properties rejects null values.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            Properties properties = new Properties();
            properties.setProperty("index", String.valueOf(listener.position));
            properties.setProperty("name", listener.item.getName());
            StatService.trackCustomKVEvent(listener.adapter.presenter.getContext(), listener.adapter.zoneIndex, properties);
            listener.adapter.presenter.showPage(listener.item.getBookId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order is listener, view, join point, matching onClickBody's parameters. onClick
            // never calls onClickBody directly.
            Object[] closureArgs = {this, view, clickJoinPoint};
            clickAspect.a(new HomeItemHorizonRecommendClickCall(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included. T is erased, so the cast never
     * fails, and the RuntimeException return type only lets callers write throw rethrow(...) to
     * end the catch block.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
