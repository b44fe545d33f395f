/*
 * Handles a tap on one topic-book row and captures the adapter, the row position and the bean at
 * bind time. onClick packs itself, the view and a per-click join point into a closure for the
 * cn.leo.click aspect. onClickBody does the work: a network check, then a fixed-name stats event
 * carrying the zone index, book index and name, then opening the book through the presenter. The
 * static join point part is made once when the class loads.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class HomeItemHorizonRecommendVariableAdapter$1 implements View.OnClickListener {
    /**
     * Set once by initJoinPoint and read by every onClick to build that click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final HomeItemHorizonRecommendVariableAdapter adapter;
    final TopicBooksItemBean bean;
    final int position;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("HomeItemHorizonRecommendVariableAdapter.java", HomeItemHorizonRecommendVariableAdapter$1.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HomeItemHorizonRecommendVariableAdapter$1",
                        "android.view.View", "view", "", "void"), 86);
    }

    HomeItemHorizonRecommendVariableAdapter$1(HomeItemHorizonRecommendVariableAdapter adapter, int position, TopicBooksItemBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    // Click handling, run only when the click aspect lets the call through
    static final void onClickBody(HomeItemHorizonRecommendVariableAdapter$1 listener, View view, JoinPoint clickJoinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            Properties properties = new Properties();
            // String.valueOf turns an unset zoneIndex into the text "null" rather than failing.
            // The name still must not be null, because Properties rejects null values.
            properties.setProperty("zqIndex", String.valueOf(listener.adapter.zoneIndex));
            properties.setProperty("bookIndex", String.valueOf(listener.position));
            properties.setProperty("name", listener.bean.getName());
            StatService.trackCustomKVEvent(listener.adapter.presenter.getContext(), "click_readPage_zhuanqu_book", properties);
            // The bean's book id passes through Integer.valueOf to become the int that showPage
            // takes.
            listener.adapter.presenter.showPage(Integer.valueOf(listener.bean.getBookId()).intValue());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // Kept in the order listener, view, join point, matching onClickBody's parameters.
            Object[] closureArgs = {this, view, clickJoinPoint};
            clickAspect.a(new HomeItemHorizonRecommendVariableClickCall(closureArgs).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any throwable unchanged, checked ones included. T is erased, so the cast cannot
     * fail, and the return type only lets onClick write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
