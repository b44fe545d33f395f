/*
 * Drives a favourites list that shows either collected topic book lists or collected articles,
 * choosing the mode in init by asking the view whether it is in topic mode. init builds the
 * adapter for that mode and loads its first page. refreshData reloads that page, and also runs
 * when a login_success event arrives on the event bus; loadMoreData appends the next page. Both
 * modes share currentPage, limit and isLastPage, so paging state follows whichever mode the view
 * reports. Most view updates inside network callbacks run only while the display controller
 * reports its dialog as showing, but the backing lists and adapters are updated either way.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.FavorArticleListAdapter;
import com.calsazo.calsazo.adapter.TopicBookListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.ContentRepository;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import com.calsazo.calsazo.model.bean.ArticleInfoList;
import com.calsazo.calsazo.model.bean.TopicBookListCollectedBean;
import com.calsazo.calsazo.model.bean.TopicBookListItemBean;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.EventUtil;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.FavorItemView;

import java.util.ArrayList;
import java.util.List;

public class FavorItemPresenter extends BasePresenter {
    private FavorItemView mView;
    private ContentRepository model;

    /**
     * Backing list for topic mode: each first-page load clears and refills it, load-more appends
     * to it, and the whole list is handed to the adapter each time.
     */
    private List<TopicBookListItemBean> mData = null;
    /**
     * Set true when a page returns fewer than limit items; callers read it through isLastPage() to
     * decide whether to ask for more.
     */
    private boolean isLastPage = false;
    /**
     * Page size, used both as the requested count and in the offset currentPage * limit, so with 7
     * the second page starts at 7 and the third at 14.
     */
    private int limit = 7;
    /**
     * Pages already loaded; each first-page load resets it to 1 and each successful load-more adds
     * one.
     */
    private int currentPage = 1;
    private TopicBookListAdapter adapter = null;

    /**
     * Total collected books from the last topic first-page response, stored only while the dialog
     * is showing; gotoFavorPage hands it to the display controller.
     */
    private int collectedNum = 0;

    private FavorArticleListAdapter favorArticleLisAdapter;
    /**
     * Backing list for article mode, managed the same way as mData.
     */
    private List<ArticleInfo> mArticleData = null;

    public FavorItemPresenter( DisplayController displayController,FavorItemView mView) {
        super(displayController);
        this.mView = mView;
        model = new ContentRepository();
        mData = new ArrayList<>();
        mArticleData = new ArrayList<>();
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        if (mView.isTopicMode()){
            if(adapter == null) {
                mView.setTopicMode(true);
                adapter = new TopicBookListAdapter(displayController);
                adapter.setCollectedMode(true);
                mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
                initData();
            }
        }else {
            if (favorArticleLisAdapter == null){
                mView.setTopicMode(false);
                favorArticleLisAdapter = new FavorArticleListAdapter(displayController);
                mView.setAdapter(favorArticleLisAdapter, new LinearLayoutManager(displayController.getContext()));
                initArticleData();
            }
        }
    }


    /**
     * A RefreshStatusEvent with status "login_success" reloads the first page of whichever mode
     * the view reports; other statuses are ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if ("login_success".equals(event.status)) {
            refreshData();
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }


    /**
     * Reloads page one of the current mode, which replaces anything load-more had appended.
     */
    public void refreshData() {
        if (mView.isTopicMode()){
            initData();
        }else {
            initArticleData();
        }
    }

    /**
     * Loads the first page (offset 0, limit items) of collected topic book lists, with a loading
     * dialog up until a callback runs. Without network no request is made and no loading dialog
     * appears; the error view is shown only if the dialog is showing.
     */
    public void initData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getCollectedTopicBookList(0, limit, new BaseModel.ResultCallback<TopicBookListCollectedBean>() {
                @Override
                public void onSuccess(TopicBookListCollectedBean response) {
                    if (response != null && response.getTopicLists() != null) {
                        // The collected-book count comes separately from the list, so the view can
                        // show a count even when the topic list is empty.
                        int collectNum = response.getCollectBooks();
                        if (displayController.isDialogShowing()) {
                            collectedNum = collectNum;
                            mView.setCollectedText(displayController.getBaseActivity().getString(R.string.txt_collected_num, collectedNum));
                            // Three outcomes: an empty list with count 0 shows the empty view; an
                            // empty list with a count such as 3 hides the empty view, shows the
                            // collected area and hides the list; a non-empty list hides the empty
                            // view and shows the collected area only when the count is not 0.
                            if (response.getTopicLists().isEmpty()) {
                                if (collectNum == 0) {
                                    mView.setEmptyVisible(true);
                                }else{
                                    mView.setEmptyVisible(false);
                                    mView.setCollectVisible(true);
                                    mView.setListVisible(false);
                                }
                            } else {
                                mView.setEmptyVisible(false);
                                mView.setCollectVisible(collectNum != 0);
                            }
                        }
                        List<TopicBookListItemBean> datas = response.getTopicLists();
                        // With limit 7, a reply of 5 items marks the last page; exactly 7 means
                        // more may follow, so isLastPage is set back to false.
                        if (datas.size() < limit) {
                            setLastPage(true);
                            //没有更多数据
                            adapter.setHasMore(true);
                        } else {
                            setLastPage(false);
                            adapter.setHasMore(false);
                        }
                        // Clearing first makes a refresh replace the rows rather than duplicate
                        // them; with currentPage at 1 the next load-more asks for offset 7.
                        mData.clear();
                        currentPage = 1; //下一页
                        mData.addAll(datas);
                        adapter.setTopics(mData);
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setEmptyVisible(true);
                        }
                    }
                    // The loading dialog is dismissed in the success callback and in both failure
                    // callbacks, matching the showLoading call above.
                    displayController.getBaseActivity().dismissLoadingDialog();

                }

                // Both failure overloads do the same thing: show the error view while the dialog
                // is showing, then dismiss the loading dialog.
                @Override
                public void onFailure(int responseCode, String errorString) {
                    if (displayController.isDialogShowing()) {
                        mView.setErrorVisible(true);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (displayController.isDialogShowing()) {
                        mView.setErrorVisible(true);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();

                }
            });
        } else {
            if (displayController.isDialogShowing()) {
                mView.setErrorVisible(true);
            }
        }
    }


    /**
     * Article version of initData: same network check, loading dialog, offset-0 request and
     * last-page rule, but the empty view depends only on whether the article list is empty, and
     * the footer flag takes the place of setHasMore.
     */
    public void initArticleData() {
        if (NetworkAndTextUtils.hasNetwork(displayController.getContext())) {
            displayController.getBaseActivity().showLoading("数据加载中...");
            model.getCollectedArticleList(0, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
                @Override
                public void onSuccess(ArticleInfoList response) {
                    if (response != null && response.getArticles() != null) {
                        if (displayController.isDialogShowing()) {
                            if (response.getArticles().isEmpty()) {
                                    mView.setEmptyVisible(true);
                            } else {
                                mView.setEmptyVisible(false);
                            }
                        }
                        List<ArticleInfo> datas = response.getArticles();
                        // Same threshold as topic mode: fewer than limit articles marks the last
                        // page and sets the footer flag to true.
                        if (datas.size() < limit) {
                            setLastPage(true);
                            //没有更多数据
                            favorArticleLisAdapter.setShowFooter(true);
                        } else {
                            setLastPage(false);
                            favorArticleLisAdapter.setShowFooter(false);
                        }
                        mArticleData.clear();
                        currentPage = 1; //下一页
                        mArticleData.addAll(datas);
                        favorArticleLisAdapter.setArticles(mArticleData);
                    } else {
                        if (displayController.isDialogShowing()) {
                            mView.setEmptyVisible(true);
                        }
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();

                }

                @Override
                public void onFailure(int responseCode, String errorString) {
                    if (displayController.isDialogShowing()) {
                        mView.setErrorVisible(true);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();

                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (displayController.isDialogShowing()) {
                        mView.setErrorVisible(true);
                    }
                    displayController.getBaseActivity().dismissLoadingDialog();

                }
            });
        } else {
            if (displayController.isDialogShowing()) {
                mView.setErrorVisible(true);
            }
        }
    }


    /**
     * Requests the next page for the current mode at offset currentPage * limit, with no network
     * check and no loading dialog. Every callback finishes the view's load-more indicator while
     * the dialog is showing.
     */
    public void loadMoreData() {
        if (mView.isTopicMode()){
            model.getCollectedTopicBookList(currentPage * limit, limit, new BaseModel.ResultCallback<TopicBookListCollectedBean>() {
                @Override
                public void onSuccess(TopicBookListCollectedBean response) {
                    if (response != null && response.getTopicLists() != null) {
                        List<TopicBookListItemBean> datas = response.getTopicLists();
                        // Unlike the first-page load, a full page here does not reset isLastPage
                        // or the has-more flag; they can only move to the last-page state.
                        if (datas.size() < limit) {
                            setLastPage(true);
                            //没有更多数据
                            adapter.setHasMore(true);
                        }
                        // Advances only on a non-null response with a list, so after a failed
                        // request the next call asks for the same offset again.
                        currentPage++;
                        mData.addAll(datas);
                        adapter.setTopics(mData);
                    }
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(int responseCode, String errorString) {
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }
            });
        }else {
            model.getCollectedArticleList(currentPage * limit, limit, new BaseModel.ResultCallback<ArticleInfoList>() {
                @Override
                public void onSuccess(ArticleInfoList response) {
                    if (response != null && response.getArticles() != null) {
                        List<ArticleInfo> datas = response.getArticles();
                        if (datas.size() < limit) {
                            setLastPage(true);
                            //没有更多数据
                            favorArticleLisAdapter.setShowFooter(true);
                        }
                        currentPage++;
                        mArticleData.addAll(datas);
                        favorArticleLisAdapter.setArticles(mArticleData);
                    }
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(int responseCode, String errorString) {
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    if (displayController.isDialogShowing()) {
                        mView.finishLoadMore();
                    }
                }
            });
        }
    }

    /**
     * Unregisters the event-bus subscription that init registered.
     */
    @Override
    public void destroy() {
        unregisterEventBus();
    }

    /**
     * collectedNum is passed to setCount only when checkNetworkAndNotify returns true; it stays 0
     * until a topic first-page load has run while the dialog was showing.
     */
    public void gotoFavorPage() {
        if(NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())){
            displayController.setCount(collectedNum);
        }
    }

    /**
     * Posts tab event 1 through EventUtil, then hides the controller's dialogs.
     */
    public void lookRound(){
        EventUtil.postTabEvent(1);
      displayController.hideDialogs();
    }
}
