/*
 * Shows and pages the comments of one book, passed as JSON in the Intent extra "data". Comments
 * are kept in bookInfo's own list, and the CommentListAdapter redraws through setBookInfo.
 * refreshData rebuilds that list from offset 0, and loadMoreData appends at currentPage * limit.
 * myHashSet holds comment ids so repeated ids are dropped across pages. A MyCommentEvent from the
 * event bus inserts a newly posted comment at the top and sets isReload, so the next load-more
 * requests one page earlier and relies on the id set to skip repeats. init registers the event bus
 * and creates the set and adapter, and destroy unregisters it.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.CommentListAdapter;
import com.calsazo.calsazo.model.BaseModel.ResultCallback;
import com.calsazo.calsazo.model.RequestApi;
import com.calsazo.calsazo.model.bean.BookInfo;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.CommentsBean;
import com.calsazo.calsazo.model.bean.CommentsListBean;
import com.calsazo.calsazo.model.bean.event.MyCommentEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.JsonUtil;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.CommentListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CommentListPresenter extends BasePresenter {

    private CommentListView mView;
    private RequestApi model;
    private CommentListAdapter adapter;
    private List<BookListItemInfo> mData = null;
    private int limit = 10;
    private int currentPage = 1;
    private boolean isLastPage = false;
    private boolean isReload = false;//标志数据是否重新刷新，通过刷新界面的数据条数，来动态控制加载时的偏移。
    private boolean isPopDialog = false;
    private HashSet<Integer> myHashSet;//防止数据重复

    BookInfo bookInfo;

    public CommentListPresenter(DisplayController displayController, CommentListView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
        model = new RequestApi();
    }

    @Override
    public void init(Intent intent) {
        registerEventBus();
        myHashSet = new HashSet<>();
        String data = intent.getStringExtra("data");
        // If the JSON yields null, no title, adapter or load is set up; the event handler also
        // checks bookInfo before touching the adapter.
        bookInfo = JsonUtil.fromJson(data, BookInfo.class);
        isPopDialog = intent.getBooleanExtra("isPopDialog", false);
        if (bookInfo != null) {
            mView.setTitle(bookInfo.getName());
            adapter = new CommentListAdapter(displayController);
            mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));
            refreshData();
            // The dialog opens right after the first request is sent, without waiting for its
            // result.
            if (isPopDialog && mView != null) {
                mView.showPopDialog();
            }
        }

    }

    public BookInfo getBookInfo() {
        return bookInfo;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void onEventMainThread(MyCommentEvent event) {
        // Ignores events whose payload is null or empty; the payload is JSON for one comment.
        if (null == event || null == event.info || event.info.length() <= 0) return;
        CommentsBean noteModel = JsonUtil.fromJson(event.info, CommentsBean.class);
        if (null != noteModel && null != bookInfo) {
            if (bookInfo.getComments() == null) {
                bookInfo.setComments(new ArrayList<>());
            }
            // Recording the id means that when this comment later comes back in a fetched page, it
            // is skipped rather than shown twice.
            myHashSet.add(noteModel.getCommentId());
            bookInfo.getComments().add(0, noteModel);// 加到第一条
            // Paging is reopened, because the insert shifts every later comment one place on the
            // server.
            setLastPage(false);
            isReload = true;
            adapter.setBookInfo(bookInfo, false);
            // State 1 because the list now holds at least the new comment.
            mView.showState(1);
        }
    }

    public void refreshData() {
        if (null != bookInfo) {
            model.getComments(bookInfo.getBookId(), 0, limit, new ResultCallback<CommentsListBean>() {

                @Override
                public void onSuccess(CommentsListBean response) {
                    try {
                        if (null != response && null != response.getComments()) {
                            // Both the id set and the list are reset only after a usable response,
                            // so a failed refresh keeps what is shown.
                            myHashSet.clear();
                            if (bookInfo.getComments() != null) {
                                bookInfo.getComments().clear();
                            }
                            for (int i = 0; i < response.getComments().size(); i++) {
                                CommentsBean noteModel = response.getComments().get(i);// 把数据加进去
                                // Ids repeated within one response are also dropped, keeping the
                                // first occurrence.
                                if (!myHashSet.contains(noteModel.getCommentId())) {
                                    myHashSet.add(noteModel.getCommentId());
                                    if (bookInfo.getComments() == null) {
                                        bookInfo.setComments(new ArrayList<>());
                                    }
                                    bookInfo.getComments().add(noteModel);
                                }
                            }
                            // Fewer than 10 comments marks the last page; this branch only ever
                            // sets the flag to true.
                            if (response.getComments().size() < limit) {
                                setLastPage(true);
                            }
                            currentPage = 1;
                            adapter.setBookInfo(bookInfo, isLastPage());
                            // 状态：1 有数据，2 空，3 出错
                            if (response.getComments().size() == 0) {
                                mView.showState(2);
                            } else {
                                mView.showState(1);
                            }
                            mView.setLoading(true);
                        } else {
                            mView.showState(2);
                            mView.setLoading(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mView.showState(3);
                        mView.setLoading(true);
                        ToastUtil.show("解析留言失败");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.show(msg);
                    mView.showState(3);
                    mView.setLoading(true);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    ToastUtil.show(info.message);
                    mView.showState(3);
                    mView.setLoading(true);
                }
            });
        }

    }

    public void loadMoreData() {
        int offset = 0;
        // After an insert the page count steps back one: with currentPage 1, a new comment sets
        // isReload, so the offset becomes 0 and the first 10 are fetched again. Ids already in the
        // set are skipped, only unseen ones are appended, and currentPage returns to 1.
        if (isReload && currentPage > 0) {
            currentPage--;
            isReload = false;
        }
        offset = currentPage * limit;// 需要重新刷新时加载评论偏移重新获取
        if (bookInfo != null) {
            model.getComments(bookInfo.getBookId(), offset, limit, new ResultCallback<CommentsListBean>() {
                @Override
                public void onSuccess(CommentsListBean response) {
                    try {
                        if (null != response && null != response.getComments()) {
                            for (int i = 0; i < response.getComments().size(); i++) {
                                CommentsBean noteModel = response.getComments().get(i);// 把数据加进去
                                if (!myHashSet.contains(noteModel.getCommentId())) {
                                    myHashSet.add(noteModel.getCommentId());
                                    if (bookInfo.getComments() == null) {
                                        bookInfo.setComments(new ArrayList<>());
                                    }
                                    bookInfo.getComments().add(noteModel);
                                }
                            }
                            if (response.getComments().size() < limit) {
                                setLastPage(true);
                            }
                            // The page count advances even when every returned comment was a
                            // duplicate.
                            currentPage++;
                            adapter.setBookInfo(bookInfo, isLastPage());
                            mView.showState(1);
                            mView.setLoading(false);
                        } else {
                            // A null response during load-more shows error state 3, while the same
                            // case in refresh shows empty state 2.
                            mView.showState(3);
                            mView.setLoading(false);
                        }
                    } catch (Exception e) {
                        mView.showState(3);
                        mView.setLoading(false);
                        ToastUtil.show("解析留言失败");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtil.show(msg);
                    mView.showState(3);
                    mView.setLoading(false);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo info) {
                    ToastUtil.show(info.message);
                    mView.showState(3);
                    mView.setLoading(false);
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Matches the registerEventBus call in init, so events stop reaching this presenter once
        // its screen is gone.
        unregisterEventBus();
    }
}
