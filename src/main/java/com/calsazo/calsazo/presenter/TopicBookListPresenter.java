/*
 * Loads the topic book list in pages of limit items through ContentRepository and feeds the
 * accumulated items to a TopicBookListAdapter shown by a ListPlainView. init sets the title and,
 * only on its first call, creates the adapter, attaches it with a LinearLayoutManager and starts
 * refreshData. refreshData replaces the list with the first page, and loadMoreData appends the
 * next one. The two share mData, currentPage and isLastPage.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.TopicBookListAdapter;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.TopicBookListBean;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.ListPlainView;

import java.util.ArrayList;
import java.util.List;

public class TopicBookListPresenter extends BasePresenter {


    private ListPlainView mView;
    private TopicBookListAdapter adapter = null;
    /**
     * Holds every item loaded so far; the same list is passed to the adapter after each change.
     */
    private List<TopicBookListItemBean> mData = null;
    private ContentRepository model;
    private boolean isLastPage = false;
    /**
     * Page size, used both as the request count and to compute the load-more offset.
     */
    private int limit = 7;
    /**
     * Number of pages already in mData.
     */
    private int currentPage = 1;


    public TopicBookListPresenter(DisplayController displayController, ListPlainView view) {
        super(displayController);
        mView = view;
        mData = new ArrayList<>();
        model = new ContentRepository();
    }

    @Override
    public void init(Intent intent) {
        mView.showTitle("主题书单");
        // A repeated init keeps the existing adapter and starts no new request.
        if (adapter == null) {
            adapter = new TopicBookListAdapter(displayController);
            mView.setAdapterAndLayout(adapter
                    , new LinearLayoutManager(displayController.getContext()));
            refreshData();
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public void refreshData() {
        model.getTopicBookList(0, limit, new ResultCallback<TopicBookListBean>() {
            @Override
            public void onSuccess(TopicBookListBean result) {
                // A null or empty first page leaves mData and the adapter untouched and shows the
                // empty view instead.
                if (result == null || result.getTopicLists() == null || result.getTopicLists().isEmpty()) {
                    if (displayController.isDialogShowing()) {
                        mView.showEmptyView(true);
                        mView.finishRefresh();
                    }
                    return;
                }
                List<TopicBookListItemBean> tmpData = result.getTopicLists();
                // A page shorter than limit marks the last page, for example 5 items with limit 7;
                // the adapter flag is switched along with isLastPage.
                if (tmpData.size() < limit) {
                    setLastPage(true);
                    adapter.setHasMore(true);
                } else {
                    setLastPage(false);
                    adapter.setHasMore(false);
                }
                // Old items are cleared only once a page has arrived, so a failed refresh keeps
                // the current list.
                mData.clear();
                currentPage = 1;
                mData.addAll(tmpData);
                adapter.setTopics(mData);
                if (displayController.isDialogShowing()) {
                    mView.showEmptyView(false);
                    mView.finishRefresh();
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                if (displayController.isDialogShowing()) {
                    mView.showEmptyView(true);
                    mView.finishRefresh();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isDialogShowing()) {
                    mView.showEmptyView(true);
                    mView.finishRefresh();
                }
            }
        });
    }

    public void loadMoreData() {
        // The offset skips the pages already loaded. With currentPage 1 it is 7, and after one
        // successful load-more it is 14.
        model.getTopicBookList(limit * currentPage, limit, new ResultCallback<TopicBookListBean>() {
            @Override
            public void onSuccess(TopicBookListBean result) {
                // A null result changes neither mData nor currentPage, but the refresh indicator
                // is still finished below.
                if (result == null || result.getTopicLists() == null) {
                } else {
                    List<TopicBookListItemBean> tmpData = result.getTopicLists();
                    if (tmpData.size() < limit) {
                        setLastPage(true);
                        adapter.setHasMore(true);
                    }
                    // Advances after every non-null result, even one holding fewer than limit
                    // items.
                    currentPage++;
                    mData.addAll(tmpData);
                    adapter.setTopics(mData);
                }
                // Like every callback here, the view is updated only while displayController
                // reports its dialog as showing.
                if (displayController.isDialogShowing()) {
                    mView.finishRefresh();
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                if (displayController.isDialogShowing()) {
                    mView.finishRefresh();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                if (displayController.isDialogShowing()) {
                    mView.finishRefresh();
                }
            }
        });
    }

}
