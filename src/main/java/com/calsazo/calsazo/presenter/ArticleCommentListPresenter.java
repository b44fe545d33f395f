/*
 * Shows one article's comments as a paged list, loading them through ArticleModel and handing them
 * to an ArticleCommentAdapter inside the ListView. init reads the article id and name from the
 * Intent, registers for events and loads the first page. refreshData rebuilds the list from offset
 * 0, and loadMoreData appends the page at currentPage * limit. A MyArticleCommentEvent puts a
 * single comment at the top. All these paths share mData and myHashSet, so refresh and load-more
 * skip ids already shown; destroy unregisters the event handler.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.ArticleCommentAdapter;
import com.calsazo.calsazo.model.ArticleModel;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.bean.ArticleCommentListBean;
import com.calsazo.calsazo.model.bean.event.MyArticleCommentEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ArticleCommentListPresenter extends BasePresenter {

    private ListView mView;
    private ArticleModel model;
    private List<ArticleCommentListBean.CommentsBean> mData;
    private ArticleCommentAdapter adapter;
    // ids of comments already in mData, used to skip duplicates
    private HashSet<String> myHashSet;
    String articleId;
    String articleName;
    /**
     * Page size sent with every request; a response shorter than this marks the last page.
     */
    private int limit = 10;
    /**
     * Counts pages loaded so far; after a refresh it is 1, so the next loadMoreData asks for
     * offset 1 * 10 = 10.
     */
    private int currentPage = 1;
    private boolean isLastPage = false;
    /**
     * Set when a comment is put at the top locally, so the next loadMoreData steps back one page.
     */
    private boolean isReload = false;
    private boolean isPopDialog = false;

    public ArticleCommentListPresenter(DisplayController display, ListView articleListView) {
        super(display);
        mView = articleListView;
        mData = new ArrayList<>();
        model = new ArticleModel();
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        // The set is created here rather than in the constructor, so init must run before any
        // event or response arrives, or the handlers that use it will fail.
        myHashSet = new HashSet<>();
        articleId = intent.getStringExtra("articleId");
        articleName = intent.getStringExtra("articleName");
        isPopDialog = intent.getBooleanExtra("isPopDialog", false);
        // If either extra is missing, the adapter is never created and nothing is requested.
        if (articleId != null && articleName != null) {
            mView.showMessage(articleName);
            adapter = new ArticleCommentAdapter(displayController);
            mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));
            refreshData();
            // The empty view is requested right after the refresh request is sent, so it is shown
            // before the asynchronous response arrives.
            if (isPopDialog && mView != null) {
                mView.showEmpty();
            }
        }
    }

    public String getArticleId() {
        return articleId;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * Parses the event's JSON into one comment and puts it at index 0 without a duplicate check,
     * then clears the last-page flag and sets isReload so the next load re-requests the page the
     * new item shifted.
     */
    public void onEventMainThread(MyArticleCommentEvent event) {
        if (event != null && event.info != null && event.info.length() > 0) {
            ArticleCommentListBean.CommentsBean commentsBean = JsonUtil.fromJson(event.info, ArticleCommentListBean.CommentsBean.class);
            if (commentsBean != null) {
                if (mData == null) {
                    mData = new ArrayList<>();
                }
                myHashSet.add(commentsBean.getCommentId());
                mData.add(0, commentsBean);
                setLastPage(false);
                isReload = true;
                adapter.setComments(mData, false);
                mView.setPageCount(1);
            }
        }
    }

    public void refreshData() {
        if (articleId != null && articleId.length() > 0) {
            // Always starts at offset 0, which discards every page loaded before.
            model.getCommentList(articleId, 0, limit, new BaseModel.ResultCallback<ArticleCommentListBean>() {
                @Override
                public void onSuccess(ArticleCommentListBean res) {
                    try {
                        if (res != null && res.getComments() != null) {
                            // The set and the list are cleared together so that ids from the old
                            // list do not filter out fresh results.
                            myHashSet.clear();
                            if (mData != null) {
                                mData.clear();
                            }
                            for (int i = 0; i < res.getComments().size(); i++) {
                                ArticleCommentListBean.CommentsBean commentsBean = res.getComments().get(i);
                                if (!myHashSet.contains(commentsBean.getCommentId())) {
                                    myHashSet.add(commentsBean.getCommentId());
                                    if (mData == null) {
                                        mData = new ArrayList<>();
                                    }
                                    mData.add(commentsBean);
                                }
                            }
                            // For example, 7 comments returned with a limit of 10 makes this the
                            // last page, and the adapter is told so.
                            setLastPage(res.getComments().size() < limit);
                            currentPage = 1;
                            adapter.setComments(mData, isLastPage());
                            // The view gets page count 2 for an empty result and 1 otherwise;
                            // parse and network failures pass 3.
                            if (res.getComments().size() == 0) {
                                mView.setPageCount(2);
                            } else {
                                mView.setPageCount(1);
                            }
                            // The refresh path always passes true here, while the load-more path
                            // passes false.
                            mView.setRefreshing(true);
                        } else {
                            mView.setPageCount(2);
                            mView.setRefreshing(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mView.setPageCount(3);
                        mView.setRefreshing(true);
                        ToastUtil.showToast("解析留言失败");
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.showToast(message);
                    mView.setPageCount(3);
                    mView.setRefreshing(true);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    ToastUtil.showToast(error.message);
                    mView.setPageCount(3);
                    mView.setRefreshing(true);
                }
            });
        }
    }

    public void loadMoreData() {
        // a locally added comment shifted the list, so re-request the previous page
        if (isReload && currentPage > 0) {
            // For example, with currentPage 1 this requests offset 0 again; returned comments
            // already shown are skipped, and currentPage goes back to 1.
            currentPage--;
            isReload = false;
        }
        if (articleId != null && articleId.length() > 0) {
            model.getCommentList(articleId, currentPage * limit, limit, new BaseModel.ResultCallback<ArticleCommentListBean>() {
                @Override
                public void onSuccess(ArticleCommentListBean res) {
                    try {
                        if (res != null && res.getComments() != null) {
                            for (int i = 0; i < res.getComments().size(); i++) {
                                ArticleCommentListBean.CommentsBean commentsBean = res.getComments().get(i);
                                if (!myHashSet.contains(commentsBean.getCommentId())) {
                                    myHashSet.add(commentsBean.getCommentId());
                                    if (mData == null) {
                                        mData = new ArrayList<>();
                                    }
                                    mData.add(commentsBean);
                                }
                            }
                            // This branch only ever sets the flag to true; it is cleared again
                            // only by the comment event.
                            if (res.getComments().size() < limit) {
                                setLastPage(true);
                            }
                            // The page counter advances even when every returned comment was a
                            // duplicate, so the following call moves to the next offset.
                            currentPage++;
                            adapter.setComments(mData, isLastPage());
                            mView.setPageCount(1);
                            mView.setRefreshing(false);
                        } else {
                            mView.setPageCount(3);
                            mView.setRefreshing(false);
                        }
                    } catch (Exception e) {
                        // Unlike the refresh path, this one does not print the exception before
                        // reporting the parse failure.
                        mView.setPageCount(3);
                        mView.setRefreshing(false);
                        ToastUtil.showToast("解析留言失败");
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtil.showToast(message);
                    mView.setPageCount(3);
                    mView.setRefreshing(false);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo error) {
                    ToastUtil.showToast(error.message);
                    mView.setPageCount(3);
                    mView.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }
}
