/*
 * Handles a tap on a book item in one of two modes, set by which constructor built the listener.
 * The home mode checks the network and asks the home presenter to show the book's page. The
 * book-list mode builds a join point, passes it with this listener and the view to the click
 * aspect through BookClickClosure, and then records a Sensors Data click. onClickBody opens
 * BookDetailActivity with the id in a bundle.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import android.content.Intent;
import android.os.Bundle;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.view.activity.BookDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookItemClickListener implements View.OnClickListener {

    HomeAdapter homeAdapter;
    BookListItemInfo bookInfo;

    BookItemClickListener(HomeAdapter homeAdapter, BookListItemInfo bookInfo) {
        this.homeAdapter = homeAdapter;
        this.bookInfo = bookInfo;
    }


    @Override
    public void onClick(View v) {
        // Only the BookListAdapter2 constructor sets bookListAdapter, and that constructor leaves
        // homeAdapter null. The early return is what keeps the home path from dereferencing it.
        if (bookListAdapter != null) {
            onBookListClick(v);
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(homeAdapter.presenter.getContext())) {
            homeAdapter.presenter.showPage(bookInfo.getBookId());
        }
    }


    private static JoinPoint.StaticPart clickJoinPoint = null;
    BookListItemInfo info;
    BookListAdapter2 bookListAdapter;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static block, so the static part exists before any listener handles a
     * click. Every click reuses it in Factory.makeJP.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchResultAdapter.java", BookItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.SearchResultAdapter$1", "android.view.View", "view",
                        "", "void"), 81);
    }

    BookItemClickListener(BookListAdapter2 bookListAdapter, BookListItemInfo info) {
        this.bookListAdapter = bookListAdapter;
        this.info = info;
    }

    // Body of onClick, run through the click aspect.
    static final void onClickBody(BookItemClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.bookListAdapter.presenter.getContext(), BookDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", listener.info.getBookId());
        intent.putExtras(bundle);
        listener.bookListAdapter.presenter.getContext().startActivity(intent);
    }

    @SensorsDataInstrumented
    private void onBookListClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] state = {this, v, joinPoint};
            clickAspect.a(new BookClickClosure(state).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect call, checked or not, is rethrown unchanged, and the
            // tracking call is then skipped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Throws its argument through an unchecked generic cast, so checked exceptions pass without a
     * throws clause. It never returns; the RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
