/*
 * Shows the current user's favorited books as a paged list, fetching them through a list model and
 * pushing them into an adapter held by the view. init builds the adapter once and loads the first
 * page. refreshData reloads from offset zero and replaces the list, while loadMoreData appends the
 * next page. The two share mData, currentPage and isLastPage, and both use the adapter created in
 * init, so init must run before either. An event-bus subscription reloads the list after login,
 * and destroy removes that subscription.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.R;
import com.calsazo.calsazo.adapter.BookListFavorBehaviorAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.UserListModel;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.FavorBehaviorView;

import java.util.ArrayList;
import java.util.List;

public class FavorBehaviorPresenter extends BasePresenter {
    private FavorBehaviorView mView;
    private BookListFavorBehaviorAdapter adapter = null;
    private List<BookListItemInfo> mData;
    private UserListModel model;
    private boolean isLastPage = false;
    /**
     * Page size. It sets the request limit, and the offset is currentPage times it: after the
     * first page the offset is 7, and after one more page it is 14.
     */
    private int limit = 7;
    private int currentPage = 1;

    public FavorBehaviorPresenter(DisplayController displayController, FavorBehaviorView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
        model = new UserListModel();
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("我喜欢的");
        //注册消息通知
        registerEventBus();
        int collectedNum = intent.getIntExtra("collectedNum", 0);
        // Only the first init builds the adapter and triggers the first fetch, so a repeated init
        // keeps the loaded list.
        if (adapter == null) {
            adapter = new BookListFavorBehaviorAdapter(displayController);
            adapter.setShowAgeTag(false);
            adapter.setShowPutonTime(false);
            // A missing collectedNum extra defaults to 0 before it is formatted into the label.
            adapter.setCollectedText(displayController.getBaseActivity().getString(R.string.txt_count_collected_book,collectedNum));
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));
            //首次进来刷新数据
            refreshData();
        }
    }

    //接收到分发到事件
    public void onEventMainThread(RefreshStatusEvent event) {
        // Comparing from the constant side means a null status simply fails the match.
        if (event != null && "login_success".equals(event.status)) {
            // 登录成功之后更新
            refreshData();
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    // 刷新数据
    public void refreshData() {
        //获取最新数据
        model.fetchFavorites(limit, 0, new BaseModel.ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo result) {
                if (result != null && result.getBooks() != null) {
                    List<BookListItemInfo> rows = result.getBooks();
                    // A short page means the server has nothing more: 5 rows against a limit of 7
                    // marks the last page and shows the footer.
                    if (rows.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    } else {
                        setLastPage(false);
                        adapter.setShowFooter(false);
                    }
                    // The list is replaced, not appended, and currentPage returns to 1 so the next
                    // loadMoreData asks for offset 7.
                    mData.clear();
                    currentPage = 1;
                    mData.addAll(rows);

                    adapter.setItems(mData);
                    // A successful but empty first page and a missing result both show the empty
                    // state.
                    if (rows.size() == 0) {
                        mView.setEmptyState(true, false);
                    } else {
                        mView.setEmptyState(false, false);
                    }
                } else {
                    mView.setEmptyState(true, false);
                }
                mView.setRefreshing(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
                mView.setEmptyState(true, false);
                mView.setRefreshing(true);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                mView.setRefreshing(true);
                mView.setEmptyState(true, false);
                // A 401 status sends the user to login; the login_success event handled above then
                // refreshes this list.
                if (info.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });
    }

    // 加载更多
    public void loadMoreData() {
        model.fetchFavorites(limit, currentPage * limit, new BaseModel.ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo result) {
                // 根据返回到数据 ，判断列表是否在底部
                if (result != null && result.getBooks() != null) {
                    List<BookListItemInfo> rows = result.getBooks();
                    // This only ever sets isLastPage to true; refreshData is what sets it back to
                    // false.
                    if (rows.size() < limit) {
                        // 该类型的数据加载完成了
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }
                    // The page count advances after every non-null result, so the next offset
                    // follows the rows just added.
                    currentPage++;
                    mData.addAll(rows);
                    adapter.setItems(mData);
                }
                mView.setRefreshing(false);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On failure, data and currentPage stay unchanged, so a retry asks for the same
                // offset.
                mView.setRefreshing(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                mView.setRefreshing(false);
                ToastUtil.showToast(info.message);
                if (info.code == 401) {
                    displayController.toLogin(true);
                }
            }
        });
    }

    /**
     * Unregistering stops login events from reaching this presenter after its view is gone.
     */
    @Override
    public void destroy() {
        //反注册EventBus
        unregisterEventBus();
    }
}
