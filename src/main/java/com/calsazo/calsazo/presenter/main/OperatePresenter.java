/*
 * Presenter for a paged list of one operated group, set up from the launching intent. init reads
 * the group id, list type and title, picks a book adapter for type 0 or an operate-item adapter
 * for types 1 and 2, and loads the first page. refreshData and loadMoreData request pages of limit
 * items through MainDataApi. Their callbacks update the adapter, the shared hasMore flag and the
 * paging counters. Callback changes to the view's loading and refreshing states are made only when
 * isDialogShowing returns true.
 */
package com.calsazo.calsazo.presenter.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.main.MainBookListAdapter;
import com.calsazo.calsazo.adapter.main.MainOperateListAdapter;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.main.OperateGroupItem;
import com.calsazo.calsazo.model.bean.main.OperateItem;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.BasePresenter;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.view.main.MainCourseView;

import java.util.List;

public class OperatePresenter extends BasePresenter {

    private MainCourseView mView;
    private MainDataApi model;
    private MainBookListAdapter adapter;
    private String operateId;
    /**
     * 0 selects the book list, while 1 and 2 select the operate-item list and also set its layout
     * style; any other value creates no adapter and loads nothing.
     */
    private int listType;
    private MainOperateListAdapter operateListAdapter;

    /**
     * Each request asks for 7 items, and a full page of 7 is the only sign that more may follow.
     */
    private int limit = 7;
    private int offset = 0;
    /**
     * Counts loaded pages and is reset to 1 by a refresh that returns items; the next load starts
     * at currentPage * limit, so after a refresh it requests offset 7, then 14.
     */
    private int currentPage = 1;

    /**
     * Starts true before any load and is replaced by every successful response.
     */
    private boolean hasMore = true;

    public OperatePresenter(DisplayController displayController, MainCourseView mView) {
        super(displayController);
        this.mView = mView;
        model = new MainDataApi();
    }

    @Override
    public void init(Intent intent) {
        // The id arrives under the groupId extra; listType defaults to 0 when absent.
        operateId = intent.getStringExtra("groupId");
        listType = intent.getIntExtra("listType", 0);
        String title = intent.getStringExtra("title");

        // Page tracking fires only for this one title and runs before the id check, so it happens
        // even when the id is empty.
        if ("主题书单".equals(title)) {
            SensorsTracker.getInstance().trackPageBrowse("动态运营页面", "主题书单");
        }

        // An empty id stops init before any adapter, title or load is set up.
        if (StringUtils.isEmpty(operateId)) {
            ToastUtil.show("operateId 不能为空");
            return;
        }


        if (listType == 0) {
            adapter = new MainBookListAdapter(displayController);
            mView.setupList(adapter, new LinearLayoutManager(displayController.getContext()));

        }
        if (listType == 1 || listType == 2) {
            operateListAdapter = new MainOperateListAdapter(displayController);
            operateListAdapter.setLayoutStyle(listType);
            mView.setupList(operateListAdapter, new LinearLayoutManager(displayController.getContext()));
        }

        mView.setTitle(title);

        refreshData();
    }

    public void refreshData() {

        // Without a network no request is made, and setLoading(true) is called without the dialog
        // check used in the callbacks.
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            if (listType == 0) {
                // A refresh always starts from offset 0, whatever the current page.
                model.loadOperateBookList(operateId, 0, limit, new ResultCallback<PreBookListItemInfo>() {
                    @Override
                    public void onSuccess(PreBookListItemInfo result) {
                        List<BookListItemInfo> books = result.getBooks();
                        // An empty first page clears hasMore but leaves offset and currentPage at
                        // their old values.
                        if (books == null || books.isEmpty()) {
                            hasMore = false;
                        } else {
                            // For example, 7 books returned gives hasMore true and 5 gives false.
                            hasMore = books.size() == limit;
                            offset = 0;
                            currentPage = 1;
                        }
                        adapter.setHasMore(hasMore);
                        // The result list is passed on even when null or empty.
                        adapter.replaceBooks(books);
                        // Success passes false to setLoading while both failure callbacks pass
                        // true; all three pass true to setRefreshing.
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(false);
                            mView.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(true);
                            mView.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(true);
                            mView.setRefreshing(true);
                        }
                    }
                });
            }
            if (listType == 1 || listType == 2) {
                model.loadOperateGroupItem(operateId, 0, limit, new ResultCallback<OperateGroupItem>() {
                    @Override
                    public void onSuccess(OperateGroupItem result) {
                        List<OperateItem> operateList = result.getOperateList();
                        if (operateList == null || operateList.isEmpty()) {
                            hasMore = false;
                        } else {
                            hasMore = operateList.size() == limit;
                            offset = 0;
                            currentPage = 1;
                        }
                        operateListAdapter.setHasMore(hasMore);
                        operateListAdapter.setItems(operateList);
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(false);
                            mView.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(true);
                            mView.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo error) {
                        if (displayController.isDialogShowing()) {
                            mView.setLoading(true);
                            mView.setRefreshing(true);
                        }
                    }
                });
            }

        } else {
            mView.setLoading(true);
        }
    }

    /**
     * Loads the page after those already shown, starting at offset currentPage * limit; unlike
     * refreshData it makes no network check and relies on the failure callbacks.
     */
    public void loadMoreData() {
        if (listType == 0) {
            model.loadOperateBookList(operateId, currentPage * limit, limit, new ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo result) {
                    List<BookListItemInfo> books = result.getBooks();
                    if (books == null || books.isEmpty()) {
                        hasMore = false;
                    } else {
                        hasMore = books.size() == limit;
                        // offset takes the start of the page just received before currentPage
                        // advances; with currentPage 1, offset becomes 7 and currentPage becomes
                        // 2.
                        offset = currentPage * limit;
                        currentPage += 1;
                    }
                    adapter.setHasMore(hasMore);
                    // appendBooks adds to the existing rows, whereas a refresh uses replaceBooks.
                    adapter.appendBooks(books);
                    // Success and both failures pass false to setRefreshing here.
                    if (displayController.isDialogShowing()) {
                        mView.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (displayController.isDialogShowing()) {
                        mView.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        mView.setRefreshing(false);
                    }
                }
            });
        }
        if (listType == 1 || listType == 2) {
            // Operate items page the same way: with currentPage 2 this requests the 7 items from
            // offset 14 to 20.
            model.loadOperateGroupItem(operateId, currentPage * limit, limit, new ResultCallback<OperateGroupItem>() {
                @Override
                public void onSuccess(OperateGroupItem result) {
                    List<OperateItem> operateList = result.getOperateList();
                    if (operateList == null || operateList.isEmpty()) {
                        // An empty or short page ends paging, and hasMore stays false until a
                        // refresh returns a full page.
                        hasMore = false;
                    } else {
                        hasMore = operateList.size() == limit;
                        offset = currentPage * limit;
                        currentPage += 1;
                    }
                    operateListAdapter.setHasMore(hasMore);
                    operateListAdapter.appendItems(operateList);
                    if (displayController.isDialogShowing()) {
                        mView.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (displayController.isDialogShowing()) {
                        mView.setRefreshing(false);
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    if (displayController.isDialogShowing()) {
                        mView.setRefreshing(false);
                    }
                }
            });
        }

    }

    /**
     * Reports the flag from the most recent successful response, or true before any response.
     */
    public boolean hasMore() {
        return hasMore;
    }
}
