/*
 * Click listener for one book in the horizontal history strip, holding the adapter, position and
 * item captured at bind time. onClick wraps the call in an AspectJ join point, passes a
 * HistoryHorizonClickClosure with the listener, view and join point to cn.leo.click.d.d().a, then
 * reports the view click to Sensors Data. onClickBody checks the network first. If that passes, it
 * sends a custom Tencent StatService event with the row index and book name, then asks the
 * presenter to show the page for the book id.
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

class HistoryHorizonAdapter$1
implements View.OnClickListener {
    HistoryHorizonAdapter$1(HistoryHorizonAdapter historyHorizonAdapter, int n, BookListItemInfo bookListItemInfo) {
        this.adapter = historyHorizonAdapter;
        this.position = n;
        this.info = bookListItemInfo;
    }

    // 点击的实际处理，由切面闭包调用
    static final void onClickBody(HistoryHorizonAdapter$1 historyHorizonAdapter$1, View view, JoinPoint joinPoint) {
        // If the network check fails, neither the stat event nor the page navigation happens.
        if (NetworkAndTextUtils.checkNetworkAndNotify(historyHorizonAdapter$1.adapter.presenter.getContext())) {
            Properties properties = new Properties();
            properties.setProperty("index", String.valueOf(historyHorizonAdapter$1.position));
            // getName() must be non-null here: Properties is a Hashtable, which throws
            // NullPointerException for a null value.
            properties.setProperty("name", historyHorizonAdapter$1.info.getName());
            // The event is sent before showPage, so it is recorded even if navigation then fails.
            StatService.trackCustomKVEvent(historyHorizonAdapter$1.adapter.presenter.getContext(), "click_myPage_history", properties);
            historyHorizonAdapter$1.adapter.presenter.showPage(historyHorizonAdapter$1.info.getBookId());
        }
    }

    static {
        // The static join-point part is created once when the class loads, before any click can
        // use it.
        HistoryHorizonAdapter$1.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HistoryHorizonAdapter.java", HistoryHorizonAdapter$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HistoryHorizonAdapter$1", "android.view.View", "view", "", "void"), 71);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        try {
            // Both this and target are the listener itself; the clicked view is the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            HistoryHorizonAdapter$1 historyHorizonAdapter$1 = this;
            cn.leo.click.d clickTracker = cn.leo.click.d.d();
            Object[] objectArray = new Object[]{historyHorizonAdapter$1, view, joinPoint};
            clickTracker.a(new HistoryHorizonClickClosure(objectArray).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            // rethrow passes on any Throwable from the chain unchanged, without wrapping checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final HistoryHorizonAdapter adapter;
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Fixed at construction; each rebind of a row creates a new listener with the current
     * position.
     */
    final int position;
    final BookListItemInfo info;
}
