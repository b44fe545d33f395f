/*
 * Shows a paged list of books for one topic. init reads the topic from the intent, attaches an
 * adapter to the view and loads the first page through refreshData. Later pages come from
 * loadMoreData, which uses currentPage and limit to compute its offset. Both methods share mData,
 * currentPage and isLastPage. refreshData resets them, and loadMoreData appends to them and
 * advances them.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.TopicBooksAdapter;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.TopicBooksBean;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.view.ListBasicView;

import java.util.ArrayList;
import java.util.List;

public class TopicBooksPresenter extends BasePresenter {
    private TopicBooksAdapter adapter = null;
    private List<TopicBooksItemBean> mData = null;
    private boolean isLastPage = false;
    /**
     * Page size: each request asks for 7 books, and a reply with fewer than 7 marks the last page.
     */
    private int limit = 7;
    private ContentRepository model;
    private ListBasicView mView;
    /**
     * Number of pages already loaded, which loadMoreData multiplies by limit to get the next
     * offset.
     */
    private int currentPage = 1;
    private String topicId;

    public TopicBooksPresenter(DisplayController iDisplayController, ListBasicView activity) {
        super(iDisplayController);
        this.mView = activity;
        this.mData = new ArrayList<>();
        this.model = new ContentRepository();
    }

    public boolean isLastPage() {
        return this.isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public void init(Intent intent) {
        // The "data" extra holds the topic item as JSON; the adapter also receives the item
        // itself.
        TopicBookListItemBean topicItem = JsonUtil.fromJson(intent.getStringExtra("data"), TopicBookListItemBean.class);
        this.topicId = topicItem.getTopicId();
        // topicId is updated on every call, but the adapter and the first load are created only on
        // the first call.
        if (this.adapter == null) {
            this.adapter = new TopicBooksAdapter(this.displayController, topicItem);
            this.mView.setAdapter(this.adapter, new LinearLayoutManager(this.displayController.getContext()));
            refreshData();
        }
    }

    public void refreshData() {
        this.model.getTopicBooks(this.topicId, 0, limit, new ResultCallback<TopicBooksBean>() {
            @Override
            public void onSuccess(TopicBooksBean bean) {
                // An empty or null result leaves the current list unchanged, and the empty state
                // is shown only while the dialog is showing.
                if (bean == null || bean.getBooks().isEmpty()) {
                    if (displayController.isDialogShowing()) {
                        mView.setEmpty(true);
                        mView.finishLoading();
                        return;
                    }
                    return;
                }
                List<TopicBooksItemBean> tmpList = bean.getBooks();
                // For example, 5 books is less than 7, so the first page is also the last page and
                // the footer is shown; exactly 7 books leaves more pages possible.
                if (tmpList.size() < limit) {
                    setLastPage(true);
                    adapter.setShowFooter(true);
                } else {
                    setLastPage(false);
                    adapter.setShowFooter(false);
                }
                mData.clear();
                // Resetting to 1 makes the next loadMoreData request start at offset 7.
                currentPage = 1;
                mData.addAll(tmpList);
                adapter.setItems(mData);
                if (displayController.isDialogShowing()) {
                    mView.setEmpty(false);
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the list is kept, and the empty state is set only while the dialog is
                // showing.
                if (displayController.isDialogShowing()) {
                    mView.setEmpty(true);
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (displayController.isDialogShowing()) {
                    mView.setEmpty(true);
                    mView.finishLoading();
                }
            }
        });
    }

    public void loadMoreData() {
        // The offset skips the pages already held: after a refresh it is 1 × 7 = 7, and after one
        // more page it is 2 × 7 = 14.
        this.model.getTopicBooks(this.topicId, this.currentPage * this.limit, this.limit, new ResultCallback<TopicBooksBean>() {
            @Override
            public void onSuccess(TopicBooksBean bean) {
                if (bean != null) {
                    List<TopicBooksItemBean> tmpList = bean.getBooks();
                    // A short page sets isLastPage, but nothing here clears it again; only
                    // refreshData does that.
                    if (tmpList.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }
                    // The page counter advances on every non-null reply, even one with no books.
                    currentPage ++;
                    mData.addAll(tmpList);
                    adapter.setItems(mData);
                }
                if (displayController.isDialogShowing()) {
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed page load only ends the loading state; the items already loaded stay as
                // they are.
                if (displayController.isDialogShowing()) {
                    mView.finishLoading();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoading();
                }
            }
        });
    }
}
