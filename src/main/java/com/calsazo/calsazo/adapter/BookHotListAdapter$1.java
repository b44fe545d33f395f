/*
 * Handles a click on one book row in the hot list. Each row gets its own instance that captures
 * the adapter, the row position and the book item. onClick builds an AspectJ join point and passes
 * it, with the listener and the view, to cn.leo.click.d.d() through a BookHotListClickClosure,
 * then records the click for analytics. onItemClick checks the network and, when a network is
 * available, logs a custom event for the column and then asks the presenter to show the book's
 * page.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.stat.StatService;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Properties;

class BookHotListAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BookHotListAdapter owner;
    /**
     * Zero-based adapter position at bind time; it is sent as the event's index.
     */
    final int position;
    final BookListItemInfo item;

    static {
        initJoinPoints();
    }

    BookHotListAdapter$1(BookHotListAdapter adapter, int position, BookListItemInfo info) {
        owner = adapter;
        this.position = position;
        item = info;
    }

    // The click is routed through the click aspect, which then calls the handler below
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, view, joinPoint};
            clickAspect.a(new BookHotListClickClosure(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onItemClick(BookHotListAdapter$1 listener, View view, JoinPoint joinPoint) {
        // When checkNetworkAndNotify returns false, nothing else happens: no event is sent and no
        // page is opened.
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.owner.presenter.getContext())) {
            // The event is sent only when a column name has been set on the adapter; navigation
            // below happens either way.
            if (!StringUtils.isEmpty(listener.owner.columnName)) {
                Properties properties = new Properties();
                properties.setProperty("column", listener.owner.columnName);
                // The index is zero-based while the list shows rank position plus one, so the
                // fourth row sends 3 but displays 4.
                properties.setProperty("index", String.valueOf(listener.position));
                StatService.trackCustomKVEvent(listener.owner.presenter.getContext(), "click_bookListBySort_book", properties);
            }
            // The book id of the captured item decides which page the presenter opens.
            listener.owner.presenter.showPage(listener.item.getBookId());
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BookHotListAdapter.java", BookHotListAdapter$1.class);
        // The join point names BookHotListAdapter$1.onClick(View) as the executed method.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BookHotListAdapter$1", "android.view.View", "view", "", "void"), 116);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
