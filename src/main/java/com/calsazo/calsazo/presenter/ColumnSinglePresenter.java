/*
 * Loads a paged list of books for one column and hands it to a BookListAdapter shown in a
 * FilterListView. init reads the title, column and recommendation id from the Intent, then picks
 * one of two request paths: getColumnRecommend when the column is 3, otherwise getColumnBooks with
 * a sort order. Refresh methods fetch from offset 0 and replace mData, while load-more methods
 * fetch at currentPage * limit and append. Both paths share mData, currentPage and isLastPage, and
 * init must run first because it creates the adapter that every callback writes to.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.BookListAdapter;
import com.calsazo.calsazo.model.BaseModel.ResultCallback;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.view.FilterListView;

import java.util.ArrayList;
import java.util.List;

public class ColumnSinglePresenter extends BasePresenter{
    private FilterListView mView;
    private HomeDataService model;
    private BookListAdapter adapter;
    // 数据加载
    private List<BookListItemInfo> mData = null;
    /**
     * Page size for every request, and the threshold for the last page: a response with fewer than
     * 7 books marks the end.
     */
    private int limit = 7;
    private int offset = 0;
    /**
     * Changes only after a successful refresh(int), so a failed switch keeps the order that is on
     * screen.
     */
    public int orderBy=1;//1时间、2热度
    private int column;
    /**
     * Count of pages already loaded, which sets the next offset: after a refresh it is 1, so
     * load-more asks for offset 7, and then 2, so the next asks for 14.
     */
    private int currentPage = 1;
    private int recomm=301;
    private boolean isLastPage = false;
    public boolean isLastPage() {return isLastPage;}
    public void setLastPage(boolean isLastPage) {this.isLastPage = isLastPage;}

    public ColumnSinglePresenter(DisplayController displayController, FilterListView mView) {
        super(displayController);
        this.mView = mView;
        mData = new ArrayList<>();
        model = new HomeDataService();
    }

    @Override
    public void init(Intent intent) {
        String titleName = intent.getStringExtra("title");
        // When the extras are missing, column falls back to 5 and recomm to 301.
        column = intent.getIntExtra("column",5);
        recomm = intent.getIntExtra("recomm",301);
        mView.showText(titleName);
        // The column 3 path never sends orderBy, so its sort tabs would have no effect.
        mView.setSortTabsVisible(column != 3);// 如果是推荐页面不显示空图
        adapter = new BookListAdapter(displayController);
        adapter.setShowLabel(false);
        mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));
        // The first load of a normal column always uses order 1, matching the initial value of
        // orderBy.
        if(column == 3){
            refreshRecommendData();
        }else{
            refreshData(1);
        }
    }

    /**
     * Re-fetches the first page on whichever path init chose, keeping the current sort order.
     */
    public void refreshData(){
        if(column == 3){
            refreshRecommendData();
        }else{
            refreshData(orderBy);
        }
    }

    public void refreshRecommendData(){
        // A refresh always starts at offset 0 whatever has been loaded so far.
        model.getColumnRecommend(column, recomm, 0, limit, new ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo response) {
                if (response != null && response.getBooks()!= null) {
                    List<BookListItemInfo> infos = response.getBooks();
                    // A short page marks the end, and the adapter receives the same boolean: 5
                    // books with limit 7 gives isLastPage true. A full page resets both to false.
                    if(infos.size() < limit){setLastPage(true);adapter.setHasMore(true);}
                    else{setLastPage(false);adapter.setHasMore(false);}
                    // The list is cleared only after a non-null response, so a failed refresh
                    // leaves the old items shown.
                    mData.clear();
                    offset = 0;
                    currentPage = 1;
                    mData.addAll(infos);
                    adapter.setItems(mData);
                }
                // Refresh paths pass true and load-more paths pass false to setLoading, on success
                // and on failure alike.
                mView.setLoading(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.setLoading(true);
            }

            // This failure path calls setLoading, like the other failure paths.
            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                mView.setLoading(true);
            }
        });
    }

    public void loadMoreRecommendData(){
        model.getColumnRecommend(column, recomm, currentPage * limit, limit, new ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo response) {
                if (response != null) {
                    if(response.getBooks() != null){
                        List<BookListItemInfo> infos = response.getBooks();
                        // Unlike refresh, there is no else branch here, so a full page leaves
                        // isLastPage as it was.
                        if(infos.size() < limit){setLastPage(true);adapter.setHasMore(true);}
                        offset = currentPage * limit;
                        // The page count advances only when books arrive, so after a null response
                        // the next call retries the same offset.
                        currentPage++;
                        mData.addAll(infos);
                        adapter.setItems(mData);
                    }
                }
                mView.setLoading(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.setLoading(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                mView.setLoading(false);
            }
        });
    }

    public void refreshData(int orderby){
        model.getColumnBooks(column, 0, orderby,0, limit, new ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo response) {
                if (response != null && response.getBooks()!= null) {
                    List<BookListItemInfo> infos = response.getBooks();
                    if(infos.size() < limit){setLastPage(true);adapter.setHasMore(true);}
                    else{setLastPage(false);adapter.setHasMore(false);}
                    mData.clear();
                    offset = 0;
                    currentPage = 1;
                    mData.addAll(infos);
                    adapter.setItems(mData);
                    // The order is stored only on success, so timeTypeData and playNumTypeData
                    // compare against the order actually displayed.
                    orderBy = orderby;
                    // The selected sort is only pushed to the view while the dialog is open, with
                    // true meaning order 1.
                    if(displayController.isDialogShowing()){
                        mView.setTimeSortSelected(orderBy == 1);
                    }
                }
                mView.setLoading(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.setLoading(true);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                mView.setLoading(true);
            }
        });
    }

    public void loadMoreData(){
        // Uses the orderBy field, so further pages follow the order of the last successful
        // refresh.
        model.getColumnBooks(column, 0,orderBy, currentPage*limit,limit, new ResultCallback<PreBookListItemInfo>() {
            @Override
            public void onSuccess(PreBookListItemInfo response) {
                if (response != null) {
                    if(response.getBooks() != null){
                        List<BookListItemInfo> infos = response.getBooks();
                        if(infos.size() < limit){setLastPage(true);adapter.setHasMore(true);}
                        offset = currentPage * limit;
                        currentPage++;
                        mData.addAll(infos);
                        adapter.setItems(mData);
                    }
                }
                mView.setLoading(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.setLoading(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo info) {
                mView.setLoading(false);
            }
        });
    }

    /**
     * Dispatches on column the same way refreshData() does, so refresh and load-more stay on one
     * endpoint.
     */
    public void loadMore() {
        if(column == 3){
            loadMoreRecommendData();
        }else{
            loadMoreData();
        }
    }

    public void timeTypeData() {
        // Does nothing when the network check fails, when time order is already active, or on the
        // column 3 path, which has no sort.
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())|| orderBy == 1
                || column == 3) return;
        refreshData(1);
    }

    public void playNumTypeData() {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(displayController.getContext())|| orderBy == 2
                || column == 3) return;
        refreshData(2);
    }
}
