/*
 * Drives a vertically scrolling book list that pages through results from MainDataApi.loadByType,
 * filtered by a list type and grade read from the launching intent. init builds the adapter, binds
 * it to the view and calls refreshData for the first page, and loadMoreData then requests the
 * following pages. Both success callbacks update hasMore, the page counter and the adapter, and
 * they change the view's loading and refreshing state only while the display controller reports a
 * dialog showing. A list type of 2 also reports a page-browse event, both in init and on every
 * resume.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.main.MainBookListAdapter;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.view.view.main.MainListView;

import java.util.List;

public class BookListVerticalPresenter extends BasePresenter {
    private MainBookListAdapter adapter;
    private boolean hasMore;
    /**
     * Page size; a page that returns exactly this many books is taken to mean more may follow.
     */
    private int limit;
    private int listType;
    private MainDataApi model;
    private int offset;
    /**
     * Number of pages loaded so far, starting at 1; the next page's offset is currentPage * limit.
     */
    private int currentPage;
    private int grade;
    private MainListView mView;

    /**
     * These defaults (list type 1, grade 1, page size 7) hold until init reads the intent extras.
     */
    public BookListVerticalPresenter(DisplayController displayController, MainListView mainListView) {
        super(displayController);
        this.listType = 1;
        this.grade = 1;
        this.limit = 7;
        this.currentPage = 1;
        this.hasMore = true;
        this.mView = mainListView;
        this.model = new MainDataApi();
    }

    @Override
    public void resume() {
        super.resume();
        // Resume repeats the tracking done in init, so the event fires on each return to the
        // screen, not only the first time.
        if (2 == this.listType) {
            SensorsTracker.getInstance().trackPageBrowse("图书_近期新书", "近期新书");
        }
    }

    @Override
    public void init(Intent intent) {
        // Missing extras fall back to list type 1 and grade 1; a missing title extra is null and
        // is passed to setTitle as is.
        this.listType = intent.getIntExtra("listType", 1);
        if (2 == this.listType) {
            SensorsTracker.getInstance().trackPageBrowse("图书_近期新书", "近期新书");
        }
        String stringExtra = intent.getStringExtra("title");
        this.grade = intent.getIntExtra("grade", 1);
        this.adapter = new MainBookListAdapter(this.displayController);
        this.mView.setupList(this.adapter, new LinearLayoutManager(this.displayController.getContext()));
        this.mView.setTitle(stringExtra);
        refreshData();
    }

    public void refreshData() {
        // Without a network no request is sent, and the view is only switched to its loading
        // state.
        if (NetworkAndTextUtils.hasNetwork(this.displayController.getContext())) {
            // Refresh always asks for offset 0, and on success the adapter's contents are replaced
            // rather than appended.
            this.model.loadByType(this.listType, this.grade, 0, this.limit, new ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                    List<BookListItemInfo> books = preBookListItemInfo.getBooks();
                    if (books == null || books.isEmpty()) {
                        BookListVerticalPresenter.this.hasMore = false;
                    } else {
                        // With limit 7, a page of 7 books sets hasMore true and a page of 5 sets
                        // it false; a null or empty page also ends paging but leaves the offset
                        // and page counter untouched.
                        BookListVerticalPresenter.this.hasMore = books.size() == BookListVerticalPresenter.this.limit;
                        BookListVerticalPresenter.this.offset = 0;
                        BookListVerticalPresenter.this.currentPage = 1;
                    }
                    BookListVerticalPresenter.this.adapter.setHasMore(BookListVerticalPresenter.this.hasMore);
                    BookListVerticalPresenter.this.adapter.replaceBooks(books);
                    if (BookListVerticalPresenter.this.displayController.isDialogShowing()) {
                        BookListVerticalPresenter.this.mView.setLoading(false);
                        BookListVerticalPresenter.this.mView.setRefreshing(true);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (BookListVerticalPresenter.this.displayController.isDialogShowing()) {
                        BookListVerticalPresenter.this.mView.setLoading(true);
                        BookListVerticalPresenter.this.mView.setRefreshing(true);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (BookListVerticalPresenter.this.displayController.isDialogShowing()) {
                        BookListVerticalPresenter.this.mView.setLoading(true);
                        BookListVerticalPresenter.this.mView.setRefreshing(true);
                    }
                }
            });
        } else {
            this.mView.setLoading(true);
        }
    }

    public void loadMoreData() {
        // The offset follows the page counter: with limit 7 and currentPage 1 the request starts
        // at 7, success raises currentPage to 2, and the next request starts at 14. No network
        // check is made here.
        this.model.loadByType(this.listType, this.grade, this.currentPage * this.limit, this.limit, new ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                List<BookListItemInfo> books = preBookListItemInfo.getBooks();
                if (books == null || books.isEmpty()) {
                    BookListVerticalPresenter.this.hasMore = false;
                } else {
                    BookListVerticalPresenter.this.hasMore = books.size() == BookListVerticalPresenter.this.limit;
                    BookListVerticalPresenter.this.offset = BookListVerticalPresenter.this.currentPage * BookListVerticalPresenter.this.limit;
                    BookListVerticalPresenter.this.currentPage++;
                }
                BookListVerticalPresenter.this.adapter.setHasMore(BookListVerticalPresenter.this.hasMore);
                // Books are appended even when the page is null or empty, in which case hasMore is
                // already false.
                BookListVerticalPresenter.this.adapter.appendBooks(books);
                if (BookListVerticalPresenter.this.displayController.isDialogShowing()) {
                    BookListVerticalPresenter.this.mView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (BookListVerticalPresenter.this.displayController.isDialogShowing()) {
                    // A failure keeps currentPage unchanged, so the next call asks for the same
                    // offset again.
                    BookListVerticalPresenter.this.mView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (BookListVerticalPresenter.this.displayController.isDialogShowing()) {
                    BookListVerticalPresenter.this.mView.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Reports the flag set by the last completed page; it is true before any load.
     */
    public boolean hasMore() {
        return this.hasMore;
    }
}
