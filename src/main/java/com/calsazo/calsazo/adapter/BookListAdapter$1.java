/*
 * Captures the adapter and one book's info for a row click. onClick builds a join point, hands a
 * closure holding the listener, the view and the join point to cn.leo.click.d.d(), then reports
 * the click to the analytics helper. Any throwable is rethrown unchanged through rethrow.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for a book row of BookListAdapter; the click runs through the click aspect,
 * whose closure BookListClickClosure calls trackBookClick, which opens the book's page.
 */
class BookListAdapter$1 implements View.OnClickListener {
    /**
     * Has no initializer, so the static block alone sets it, before the first click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final BookListAdapter adapter;
    final BookListItemInfo info;

    static {
        Factory factory = new Factory("BookListAdapter.java", BookListAdapter$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.BookListAdapter$1", "android.view.View", "view", "", "void"), 0);
    }

    BookListAdapter$1(BookListAdapter adapter, BookListItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    /**
     * Only the book id reaches showPage; when checkNetworkAndNotify returns false, nothing else
     * happens here.
     */
    static final void trackBookClick(BookListAdapter$1 listener, View view, JoinPoint joinPoint) {
        if (NetworkAndTextUtils.checkNetworkAndNotify(listener.adapter.presenter.getContext())) {
            listener.adapter.presenter.showPage(listener.info.getBookId());
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            cn.leo.click.d.d().a(new BookListClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The same unchecked-cast rethrow: the throwable leaves unchanged, and the RuntimeException
     * return type only lets onClick write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
