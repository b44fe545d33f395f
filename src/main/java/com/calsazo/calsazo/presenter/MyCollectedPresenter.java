/*
 * Shows the user's saved articles as a paged list. init sets up the adapter and loads the first
 * page through refreshData, and loadMoreData appends later pages at offset currentPage × limit.
 * Both share mArticleData, currentPage and isLastPage, and a page shorter than limit marks the end
 * of the list. A login_success event reloads from the start. A 401 error sends the user to login.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.FavorArticleListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.model.bean.ArticleInfoList;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.MyCollectedView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的文章列表
 */

public class MyCollectedPresenter extends BasePresenter {
    private MyCollectedView mView;
    /**
     * Owned copy of every loaded article; the adapter is handed this same list after each change.
     */
    private List<ArticleInfo> mArticleData = null;
    private FavorArticleListAdapter favorArticleLisAdapter;
    private ContentRepository model;
    private boolean isLastPage = false;
    /**
     * Page size; a reply with fewer items than this means there are no more pages.
     */
    private int limit = 7;
    /**
     * Number of pages currently loaded; the next page starts at currentPage × limit.
     */
    private int currentPage = 1;

    public MyCollectedPresenter(DisplayController displayController, MyCollectedView myCollectedView) {
        super(displayController);
        mView = myCollectedView;
        mArticleData = new ArrayList<>();
        model = new ContentRepository();
    }

    @Override
    public void init(Intent data) {
        mView.setTitle("我的收藏");
        // Registered here and unregistered in destroy, so init and destroy must come in pairs.
        registerEventBus();
        mView.showEditButton(false);
        favorArticleLisAdapter = new FavorArticleListAdapter(displayController);
        favorArticleLisAdapter.setShowCollectTime(false);
        mView.setAdapter(favorArticleLisAdapter, new LinearLayoutManager(displayController.getContext()));
        // The adapter must exist before this call, because the success callback writes to it.
        refreshData();
    }

    public void lookRound() {
        // Posts a tab event with 1 and then hides the dialogs.
        EventUtil.postTabEvent(1);
        displayController.hideDialogs();
    }

    public void onEventMainThread(RefreshStatusEvent refreshEvent) {
        if (refreshEvent == null) {
            return;
        }

        // Only a login_success status reloads; other statuses and null events are ignored.
        if ("login_success".equals(refreshEvent.status)) {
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
        if (!NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            // The error view is only touched while the dialog shows; with no network, no request
            // is sent either way.
            if (displayController.isDialogShowing()) {
                mView.showErrorView(true);
            }
            return;
        }

        displayController.getBaseActivity().showLoading("数据加载中...");
        // Always asks for offset 0, so a refresh replaces the list rather than adding to it.
        model.getCollectedArticleList(0, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
            @Override
            public void onSuccess(ArticleInfoList articleSet) {
                if (articleSet != null && articleSet.getArticles() != null) {
                    if (displayController.isDialogShowing()) {
                        if (articleSet.getArticles().isEmpty()) {
                            mView.showEmptyView(true);
                        } else {
                            mView.showEmptyView(false);
                        }
                    }
                    List<ArticleInfo> data = articleSet.getArticles();
                    // Example: with limit 7, a reply of 4 articles marks the last page and shows
                    // the footer; a reply of 7 leaves paging open.
                    if (data.size() < limit) {
                        setLastPage(true);
                        favorArticleLisAdapter.setShowFooter(true);
                    } else {
                        setLastPage(false);
                        favorArticleLisAdapter.setShowFooter(false);
                    }
                    // Resetting to 1 makes the next loadMoreData ask for offset 7.
                    currentPage = 1;
                    mArticleData.clear();
                    mArticleData.addAll(data);
                    favorArticleLisAdapter.setArticles(mArticleData);
                } else {
                    if (displayController.isDialogShowing()) {
                        mView.showEmptyView(true);
                    }
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(int code, String message) {
                if (displayController.isDialogShowing()) {
                    mView.showErrorView(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                // Only a 401 shows the empty view and opens login; any other error code just
                // dismisses the loading dialog.
                if (error.code == 401) {
                    if (displayController.isDialogShowing()) {
                        mView.showEmptyView(true);
                    }
                    displayController.toLogin(true);
                }
                displayController.getBaseActivity().dismissLoadingDialog();
            }
        });
    }

    public void loadMoreData() {
        // Example: after a refresh currentPage is 1, so this asks for articles 7 to 13; on success
        // currentPage becomes 2 and the next call starts at 14.
        model.getCollectedArticleList(currentPage * limit, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
            @Override
            public void onSuccess(ArticleInfoList articleSet) {
                // A missing reply leaves currentPage unchanged, so the same offset is asked for
                // again next time.
                if (articleSet == null || articleSet.getArticles() == null) {
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                    return;
                }
                List<ArticleInfo> data = articleSet.getArticles();
                // This branch only sets the last-page flag and never clears it; refreshData is the
                // only code that resets it to false.
                if (data.size() < limit) {
                    setLastPage(true);
                    favorArticleLisAdapter.setShowFooter(true);
                }
                currentPage++;
                mArticleData.addAll(data);
                favorArticleLisAdapter.setArticles(mArticleData);
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                if (displayController.isDialogShowing()) {
                    mView.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Balances the registration made in init.
        unregisterEventBus();
    }
}
