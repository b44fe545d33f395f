/*
 * Shows the user's liked books in a paged list. refreshData loads the first page through
 * MainDataApi and loadMoreData appends later pages through UserListModel, both into mData, which
 * backs the BookListAdapter. init sets the title, registers for events and builds the adapter
 * once, and a login_success event triggers a refresh. A 401 code in an ErrorInfo failure from
 * either request sends the user to login.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.BookListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.MainDataApi;
import com.calsazo.calsazo.model.UserListModel;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.model.bean.event.RefreshStatusEvent;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.SensorsTracker;
import com.calsazo.calsazo.util.ToastUtil;
import com.calsazo.calsazo.view.FavorView;

import java.util.ArrayList;
import java.util.List;

public class FavorPresenter extends BasePresenter {

    private FavorView mView;
    private BookListAdapter adapter = null;
    private UserListModel model;
    /**
     * Backing list shared by both loaders: refresh clears it and load-more appends to it.
     */
    private List<BookListItemInfo> mData;
    private boolean isLastPage = false;
    /**
     * Page size; the load-more offset is currentPage * limit, which is 7 right after a refresh and
     * then 14.
     */
    private int limit = 7;
    private int currentPage = 1;

    public FavorPresenter(DisplayController displayController, FavorView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
        model = new UserListModel();
    }

    @Override
    public void resume() {
        // Page-browse tracking runs on every resume, after the base class's resume.
        super.resume();

        SensorsTracker.getInstance().trackPageBrowse("图书_喜欢的书","喜欢的书");
    }

    @Override
    public void init(Intent intent) {
        mView.setTitle("喜欢的书");
        registerEventBus();
        // The null check stops a second init from recreating the adapter or refetching, though the
        // event-bus registration above still runs each time.
        if (adapter == null) {
            adapter = new BookListAdapter(displayController);
            adapter.setShowAge(false);
            adapter.setShowLabel(false);
            adapter.setCollected(true);
            mView.setAdapter(adapter, new LinearLayoutManager(displayController.getContext()));

            refreshData();
        }
    }

    public void onEventMainThread(RefreshStatusEvent event) {
        // The event is null-checked before its status is read, and only login_success causes a
        // refresh.
        if (event != null && "login_success".equals(event.status)) {
            refreshData();
        }
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }


    public void refreshData() {
        // The arguments are count then offset, here (limit, 0).
        new MainDataApi().loadCollectList(limit, 0, new BaseModel.ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo response) {
                if (response != null && response.getBooks() != null){
                    List<BookListItemInfo> datas = response.getBooks();
                    // Fewer than limit items, such as 4 of 7, marks the last page; a full page
                    // clears the last-page flag.
                    if (datas.size() < limit) {
                        setLastPage(true);
                        //没有更多数据
                        adapter.setHasMore(true);
                    } else {
                        setLastPage(false);
                        adapter.setHasMore(false);
                    }

                    mData.clear();
                    currentPage = 1; //下一页
                    mData.addAll(datas);
                    adapter.setItems(mData);
                    // The empty state follows whether this page had any books; a null response or
                    // null list also shows it.
                    if (datas.size() == 0) {
                        mView.setEmptyState(true, false);
                    } else {
                        mView.setEmptyState(false, false);
                    }
                }else{
                    mView.setEmptyState(true, false);
                }

                // Every refresh outcome calls setLoading(true), while the load-more callbacks pass
                // false.
                mView.setLoading(true);
            }

            @Override
            public void onFailure(int responseCode, String errorString) {
                ToastUtil.showToast(errorString);
                mView.setEmptyState(true, false);
                mView.setLoading(true);
            }

            // Only this overload redirects to login, and only for code 401; the other overload
            // shows errorString as a toast instead.
            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                mView.setLoading(true);
                mView.setEmptyState(true, false);
                if (info.code == 401){
                    displayController.toLogin(true);
                }
            }
        });

    }


    public void loadMoreData() {
        // Count then offset again, with offset currentPage * limit; currentPage advances only on a
        // successful response that has a book list.
        model.fetchFavorites(limit, currentPage * limit, new BaseModel.ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo response) {
                if (response != null && response.getBooks() != null){
                    List<BookListItemInfo> datas = response.getBooks();
                    if (datas.size() < limit) {
                            setLastPage(true);
                            //没有更多数据
                            adapter.setHasMore(true);
                    }
                    currentPage++;
                    mData.addAll(datas);
                    adapter.setItems(mData);
                }

                mView.setLoading(false);
            }

            @Override
            public void onFailure(int responseCode, String errorString) {
                mView.setLoading(false);
            }

            // This failure shows info.message and redirects to login on 401; the coded failure
            // overload above only stops loading.
            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                mView.setLoading(false);
                ToastUtil.showToast(info.message);

                if (info.code == 401){
                    displayController.toLogin(true);
                }
            }
        });
    }

    @Override
    public void destroy() {
        unregisterEventBus();
    }
}
