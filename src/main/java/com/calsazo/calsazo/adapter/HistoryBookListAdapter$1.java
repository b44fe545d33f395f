/*
 * Click listener for one book row of the history list, holding the adapter, row position and item
 * captured when the row was bound. onClick builds an AspectJ join point for the call and passes a
 * HistoryBookListClickClosure, carrying the listener, view and join point, to
 * cn.leo.click.d.d().a. It then reports the click with SensorsDataAutoTrackHelper. onClickBody
 * holds the row behaviour: it checks the network and, if that check passes, asks the presenter to
 * show the page for the item's book id.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class HistoryBookListAdapter$1
implements View.OnClickListener {
    HistoryBookListAdapter$1(HistoryBookListAdapter historyBookListAdapter, int n, BookListItemInfo bookListItemInfo) {
        this.adapter = historyBookListAdapter;
        this.position = n;
        this.info = bookListItemInfo;
    }

    // 点击的实际处理，由切面闭包调用
    static final void onClickBody(HistoryBookListAdapter$1 historyBookListAdapter$1, View view, JoinPoint joinPoint) {
        // When checkNetworkAndNotify returns false the click does nothing further, so no page
        // opens.
        if (NetworkAndTextUtils.checkNetworkAndNotify(historyBookListAdapter$1.adapter.presenter.getContext())) {
            if (!StringUtils.isEmpty(historyBookListAdapter$1.adapter.column)) {
                Properties properties = new Properties();
                properties.setProperty("column", historyBookListAdapter$1.adapter.column);
                properties.setProperty("index", String.valueOf(historyBookListAdapter$1.position));
            }
            historyBookListAdapter$1.adapter.presenter.showPage(historyBookListAdapter$1.info.getBookId());
        }
    }

    static {
        // The static join-point part is built once, when the class loads, so it is ready before
        // the first onClick needs it.
        HistoryBookListAdapter$1.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("HistoryBookListAdapter.java", HistoryBookListAdapter$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.HistoryBookListAdapter$1", "android.view.View", "view", "", "void"), 148);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            HistoryBookListAdapter$1 historyBookListAdapter$1 = this;
            cn.leo.click.d clickTracker = cn.leo.click.d.d();
            Object[] objectArray = new Object[]{historyBookListAdapter$1, view, joinPoint};
            clickTracker.a(new HistoryBookListClickClosure(objectArray).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the closure chain, checked ones included, leave
            // unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * position and info are fixed at construction; each bind creates a new listener instead of
     * updating an old one.
     */
    final HistoryBookListAdapter adapter;
    final int position;
    final BookListItemInfo info;
}
