/*
 * Loads a paged list of column books from HomeDataService.getColumnBooksByConditions, using a
 * fixed column 0, sort order 1 and a tags filter, and shows them through a BookListAdapter. init
 * sets up the list and fetches the first page, and loadMoreData fetches later pages starting at
 * currentPage * limit. Each success updates hasMore and the page counter, then passes the negation
 * of hasMore to the adapter. The view's loading and refreshing flags change only while the display
 * controller reports a dialog showing.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.BookListAdapter;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.view.main.MainRecommendView;

import java.util.List;

public class MainCategoryNewPresenter extends BasePresenter {
    private BookListAdapter adapter;
    private int column;
    private boolean hasMore;
    private int limit;
    private HomeDataService model;
    private int offset;
    private int currentPage;
    private int orderBy;
    /**
     * Never assigned, so every request passes null as the tags argument.
     */
    private String tags;
    private MainRecommendView mView;

    /**
     * Column 0, order 1 and page size 7 are set here, and init reads nothing from the intent to
     * change them.
     */
    public MainCategoryNewPresenter(DisplayController displayController, MainRecommendView mainRecommendView) {
        super(displayController);
        this.column = 0;
        this.limit = 7;
        this.currentPage = 1;
        this.orderBy = 1;
        this.hasMore = true;
        this.mView = mainRecommendView;
        this.model = new HomeDataService();
    }

    @Override
    public void init(Intent intent) {
        this.adapter = new BookListAdapter(this.displayController);
        this.mView.setupList(this.adapter, new LinearLayoutManager(this.displayController.getContext()));
        refreshData();
    }

    public void refreshData() {
        // Without a network no request is made, and the view is only put into its loading state.
        if (NetworkAndTextUtils.hasNetwork(this.displayController.getContext())) {
            this.model.getColumnBooksByConditions(this.column, this.orderBy, this.tags, 0, this.limit, new ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                    List<BookListItemInfo> books = preBookListItemInfo.getBooks();
                    if (books == null || books.isEmpty()) {
                        MainCategoryNewPresenter.this.hasMore = false;
                    } else {
                        // With limit 7, a full page of 7 books leaves hasMore true, while 3 books
                        // or a null or empty page make it false. The offset and page counter reset
                        // only when books arrive.
                        MainCategoryNewPresenter.this.hasMore = books.size() == MainCategoryNewPresenter.this.limit;
                        MainCategoryNewPresenter.this.offset = 0;
                        MainCategoryNewPresenter.this.currentPage = 1;
                    }
                    // The adapter receives the inverse: a full page gives setHasMore(false), and a
                    // short or empty page gives setHasMore(true).
                    MainCategoryNewPresenter.this.adapter.setHasMore(!MainCategoryNewPresenter.this.hasMore);
                    // setItems replaces the list contents with this page, which may be null or
                    // empty.
                    MainCategoryNewPresenter.this.adapter.setItems(books);
                    if (MainCategoryNewPresenter.this.displayController.isDialogShowing()) {
                        MainCategoryNewPresenter.this.mView.setLoading(false);
                        MainCategoryNewPresenter.this.mView.setRefreshing(true);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    // Either failure leaves the list as it was and only updates the view flags.
                    if (MainCategoryNewPresenter.this.displayController.isDialogShowing()) {
                        MainCategoryNewPresenter.this.mView.setLoading(true);
                        MainCategoryNewPresenter.this.mView.setRefreshing(true);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    if (MainCategoryNewPresenter.this.displayController.isDialogShowing()) {
                        MainCategoryNewPresenter.this.mView.setLoading(true);
                        MainCategoryNewPresenter.this.mView.setRefreshing(true);
                    }
                }
            });
        } else {
            this.mView.setLoading(true);
        }
    }

    public void loadMoreData() {
        // Trace with limit 7: after a refresh currentPage is 1, so this asks for offset 7; success
        // raises it to 2 and the next call asks for offset 14. No network check happens before the
        // request.
        this.model.getColumnBooksByConditions(this.column, this.orderBy, this.tags, this.currentPage * this.limit, this.limit, new ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo preBookListItemInfo) {
                List<BookListItemInfo> books = preBookListItemInfo.getBooks();
                if (books == null || books.isEmpty()) {
                    MainCategoryNewPresenter.this.hasMore = false;
                } else {
                    MainCategoryNewPresenter.this.hasMore = books.size() == MainCategoryNewPresenter.this.limit;
                    MainCategoryNewPresenter.this.offset = MainCategoryNewPresenter.this.currentPage * MainCategoryNewPresenter.this.limit;
                    MainCategoryNewPresenter.this.currentPage++;
                }
                MainCategoryNewPresenter.this.adapter.setHasMore(!MainCategoryNewPresenter.this.hasMore);
                // appendItems adds this page after the existing rows; a null or empty page is
                // still passed through.
                MainCategoryNewPresenter.this.adapter.appendItems(books);
                if (MainCategoryNewPresenter.this.displayController.isDialogShowing()) {
                    MainCategoryNewPresenter.this.mView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (MainCategoryNewPresenter.this.displayController.isDialogShowing()) {
                    // A failure keeps currentPage unchanged, so the next call retries the same
                    // offset.
                    MainCategoryNewPresenter.this.mView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (MainCategoryNewPresenter.this.displayController.isDialogShowing()) {
                    MainCategoryNewPresenter.this.mView.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Returns the uninverted flag from the last page, which is true before any load.
     */
    public boolean hasMore() {
        return this.hasMore;
    }
}
