/*
 * Shows the list of official replies, paged by offset. refreshData loads the first page and
 * replaces the list. loadMoreData appends the page at offset currentPage*limit. Both set the
 * last-page flag and the adapter footer when a page comes back short. init registers for event-bus
 * updates and builds the adapter once; destroy unregisters. A login_success status reloads the
 * first page. A 401 error sends the user to login.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.RepliesAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserListModel;
import com.calsazo.calsazo.model.bean.OfficalReplyListItemInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.ListRefreshLoadView;

import java.util.ArrayList;
import java.util.List;

public class ReplyPresenter extends BasePresenter {
    private RepliesAdapter adapter = null;
    private List<OfficalReplyListItemInfo.RepliesBean> mData;
    private ListRefreshLoadView mView;
    private UserListModel model;
    private boolean isLastPage = false; //是否是最后一页，true为最后一页
    private int limit = 7;
    /**
     * Counts pages already held, so the next load-more offset is currentPage*limit: after a
     * refresh it is 7, then 14.
     */
    private int currentPage = 1;

    public ReplyPresenter(DisplayController controller, ListRefreshLoadView mView) {
        super(controller);
        this.mView = mView;
        mData = new ArrayList<>();
        model = new UserListModel();
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("留言回复");
        registerEventBus();

        // The null check makes init build the list and fetch data only once, even if it is called
        // again.
        if(adapter == null) {
            adapter = new RepliesAdapter(displayController);
            mView.initRecyclerView(adapter, new LinearLayoutManager(displayController.getContext()));
            refreshData();
        }
    }

    /**
     * Delivered through the event bus registered in init; any other status, or a null event, is
     * ignored.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if(event != null && "login_success".equals(event.status)) {
            refreshData();
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    /**
     * 刷新
     */
    public void refreshData() {
        // A refresh always asks for offset 0, whatever has been loaded so far.
        model.fetchOfficialReplies(limit, 0, new BaseModel.ResultCallback<OfficalReplyListItemInfo>() {
            @Override
            public void onSuccess(OfficalReplyListItemInfo response) {
                if(response != null && response.getReplies() != null) {
                    List<OfficalReplyListItemInfo.RepliesBean> replies = response.getReplies();
                    // A short page, for example 5 of 7 items, means nothing is left, so the footer
                    // shows; a full page clears the flag and hides it.
                    if(replies.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    } else {
                        setLastPage(false);
                        adapter.setShowFooter(false);
                    }
                    // The list is cleared and currentPage reset to 1 together, so the next
                    // loadMoreData starts right after this first page.
                    mData.clear();
                    currentPage = 1;
                    mData.addAll(replies);
                    adapter.setReplies(mData);
                    if(replies.size() == 0) {
                        mView.showEmptyView(true, false);
                    } else {
                        mView.showEmptyView(false, false);
                    }
                } else {
                    mView.showEmptyView(true, false);
                }

                // true marks the end of a refresh; loadMoreData passes false.
                mView.finishLoading(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.show(msg);
                mView.showEmptyView(true, false);
                mView.finishLoading(true);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                mView.finishLoading(true);
                mView.showEmptyView(true, false);
                // Only 401 leads to the login screen; other errors just leave the empty view.
                if(error.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMoreData() {
        // For example, with currentPage 2 this requests 7 items starting at offset 14.
        model.fetchOfficialReplies(limit, currentPage * limit, new BaseModel.ResultCallback<OfficalReplyListItemInfo>() {
            @Override
            public void onSuccess(OfficalReplyListItemInfo response) {
                if(response != null && response.getReplies() != null) {
                    List<OfficalReplyListItemInfo.RepliesBean> replies = response.getReplies();
                    // Unlike refresh, a full page leaves the flag and footer as they are, so once
                    // set they hold until the next refresh.
                    if(replies.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }
                    // currentPage grows on every successful non-null reply, including an empty
                    // one.
                    currentPage++;
                    mData.addAll(replies);
                    adapter.setReplies(mData);
                }
                mView.finishLoading(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                // This failure form only ends the loading state, with no toast.
                mView.finishLoading(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                mView.finishLoading(false);
                ToastUtil.show(error.message);
                if(error.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });
    }


    @Override
    public void destroy() {
        // Undoes the registerEventBus call from init.
        unregisterEventBus();
    }
}
