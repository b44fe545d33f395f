/*
 * Shows the user's recently viewed books in a paged list. init sets up the adapter once and calls
 * refreshData, which loads the first page through MainDataApi and replaces the list; loadMoreData
 * appends the next page through UserListModel, at an offset worked out from currentPage and limit.
 * Both paths set isLastPage and the adapter's footer when a page comes back short. The presenter
 * subscribes to EventBus in init and unsubscribes in destroy, and it refreshes when a
 * login_success status event arrives.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.HistoryBookListAdapter;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.UserListModel;
import com.calsazo.calsazo.model.bean.Baby;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.UserInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.AppPreferences;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.StringUtils;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BasePresenter {

    private HistoryView mView;
    private HistoryBookListAdapter adapter = null;
    private UserListModel model;
    private List<BookListItemInfo> mData = null;
    /**
     * True once a fetch returned fewer than limit items; loadMoreData can set it but never clears
     * it, only refreshData does.
     */
    private boolean isLastPage = false;
    private int limit = 10;
    /**
     * Number of pages loaded so far; loadMoreData asks for offset currentPage * limit.
     */
    private int currentPage = 1;

    public HistoryPresenter(DisplayController displayController, HistoryView view) {
        super(displayController);
        mView = view;
        mData = new ArrayList<>();
        this.model = new UserListModel();
    }

    @Override
    public void resume() {
        super.resume();
        // Reports a page view each time the screen resumes, not only on the first show.
        SensorsTracker.getInstance().trackPageBrowse("图书_最近观看", "最近观看");
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("最近观看");
        registerEventBus();
        // The adapter null check makes a second init call skip rebuilding the list and reloading,
        // though the EventBus registration above still runs each time.
        if (adapter == null) {
            adapter = new HistoryBookListAdapter(displayController);
            mView.setupRecyclerView(adapter, new LinearLayoutManager(displayController.getContext()));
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
     * A login changes whose history applies, so a login_success status reloads from the first
     * page.
     */
    public void onEventMainThread(RefreshStatusEvent event) {
        if (event != null) {
            if ("login_success".equals(event.status)) {
                refreshData();
            }
        }
    }

    /**
     * Returns the name of the baby whose id matches the logged-in baby id in the stored user info,
     * or null if there is no user info, no babies or no match.
     */
    private String getImgres() {
        UserInfo userInfo = AppPreferences.getUserInfo();
        if (userInfo != null) {
            List<Baby> babies = userInfo.getBabies();
            if (babies != null && !babies.isEmpty()) {
                for (int i = 0; i < babies.size(); i++) {
                    Baby baby = babies.get(i);
                    if (baby.getBabyId().equals(userInfo.getLoginBabyId())) {
                        return baby.getName();
                    }
                }
            }
        }
        return null;
    }

    public void refreshData() {
        displayController.getBaseActivity().showLoading("加载中...");
        MainDataApi mainDataApi = new MainDataApi();
        mainDataApi.loadRecentlyList(limit, 0, new ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo result) {
                displayController.getBaseActivity().dismissLoadingDialog();
                if (result != null) {
                    int remind = result.getCount();
                    String babyName = getImgres();
                    // The remind count is shown only while a dialog is showing, the count is above
                    // zero and a current baby name exists.
                    if (displayController.isDialogShowing() && remind > 0 && !StringUtils.isEmpty(babyName)) {
                        mView.showRemindCount("" + remind);
                    }
                }
                if (result != null && result.getBooks() != null) {
                    List<BookListItemInfo> data = result.getBooks();
                    // A short page means no more data: with limit 10, a first page of 7 books sets
                    // isLastPage and shows the footer.
                    if (data.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    } else {
                        setLastPage(false);
                        adapter.setShowFooter(false);
                    }
                    mData.clear();
                    // Resets paging along with the list, so the next loadMoreData asks for offset
                    // 10.
                    currentPage = 1;
                    mData.addAll(data);
                    adapter.setItems(mData);
                    // An empty list shows the empty view; a null result or null book list does the
                    // same in the else branch below.
                    if (data.size() == 0) {
                        mView.showEmptyView(true, false);
                    } else {
                        mView.showEmptyView(false, false);
                    }
                } else {
                    mView.showEmptyView(true, false);
                }
                mView.showErrorView(false);
            }

            @Override
            public void onFailure(int code, String message) {
                displayController.getBaseActivity().dismissLoadingDialog();
                ToastUtil.show(message);
                mView.showEmptyView(true, false);
                mView.showErrorView(true);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                displayController.getBaseActivity().dismissLoadingDialog();
                mView.showErrorView(true);
                mView.showEmptyView(true, false);
                // A 401 error sends the user to login; the empty and error views are shown either
                // way.
                if (error.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });
    }

    public void loadMoreData() {
        // Uses a different source than refreshData; with currentPage 2 and limit 10 it asks for
        // items 20 onward.
        model.fetchHistory(limit, currentPage * limit, new ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo result) {
                if (result != null && result.getBooks() != null) {
                    List<BookListItemInfo> data = result.getBooks();
                    if (data.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }
                    // Counts the page even if it came back empty, so offsets keep advancing.
                    currentPage++;
                    mData.addAll(data);
                    adapter.setItems(mData);
                }
                mView.showErrorView(false);
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.show(message);
                // On failure the list and currentPage stay as they were, so calling again retries
                // the same offset; the error view is hidden rather than shown.
                mView.showErrorView(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo error) {
                mView.showErrorView(false);
                ToastUtil.show(error.message);
                if (error.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Pairs with the registration in init, so stale presenters stop getting login events.
        unregisterEventBus();
    }
}
