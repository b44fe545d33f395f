/*
 * Click listener for the reading-report button of a history row, holding the adapter and the
 * report URL captured at bind time. onClick wraps the call in an AspectJ join point, passes a
 * HistoryBookListSecondClickClosure with the listener, view and join point to
 * cn.leo.click.d.d().a, then reports the view click to Sensors Data. onClickBody always records a
 * function-button tap with SensorsTracker. It then opens the report URL through the presenter only
 * when that URL is non-empty.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryBookListAdapter$2
implements View.OnClickListener {
    HistoryBookListAdapter$2(HistoryBookListAdapter historyBookListAdapter, String string) {
        this.adapter = historyBookListAdapter;
        this.reportUrl = string;
    }

    // 点击的实际处理，由切面闭包调用
    static final void onClickBody(HistoryBookListAdapter$2 historyBookListAdapter$2, View view, JoinPoint joinPoint) {
        SensorsTracker.getInstance().trackFuncButtonTap("\u56fe\u4e66_\u6700\u8fd1\u89c2\u770b", "\u6700\u8fd1\u89c2\u770b", "\u56fe\u4e66_\u67e5\u770b\u9605\u8bfb\u62a5\u544a", "\u67e5\u770b\u9605\u8bfb\u62a5\u544a");
        // The tap is tracked even when reportUrl is empty; only the page opening is skipped, so a
        // hidden button that still gets a click opens nothing.
        if (!StringUtils.isEmpty(historyBookListAdapter$2.reportUrl)) {
            historyBookListAdapter$2.adapter.presenter.openWebPage(historyBookListAdapter$2.reportUrl, false);
        }
    }

    static {
        HistoryBookListAdapter$2.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HistoryBookListAdapter.java", HistoryBookListAdapter$2.class);
        // The static part describes onClick, taking a View, and is created once in the static
        // initializer before any click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HistoryBookListAdapter$2", "android.view.View", "v", "", "void"), 184);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            HistoryBookListAdapter$2 historyBookListAdapter$2 = this;
            cn.leo.click.d clickTracker = cn.leo.click.d.d();
            Object[] objectArray = new Object[]{historyBookListAdapter$2, view, joinPoint};
            clickTracker.a(new HistoryBookListSecondClickClosure(objectArray).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            // Checked and unchecked throwables both pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    final HistoryBookListAdapter adapter;
    /**
     * May be empty or null; onClickBody checks it before use.
     */
    final String reportUrl;
}
