/*
 * Drives a paged book list whose source is picked by the Intent's "type" extra: "1", "2", "3" and
 * "4" select four HomeDataService queries, the first three filtered by age grade and the third
 * also by interest tags. init reads the extras, attaches a new adapter and calls refreshData,
 * which fetches the first page from offset 0 and replaces the list. loadMoreData fetches the page
 * starting at currentPage * limit and appends it. The callbacks share mData, currentPage and
 * isLastPage, and hand the whole of mData to the adapter on each update; a "type" outside the four
 * values makes both methods send nothing.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.BookListAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.PreBookListItemInfo;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

public class BookListPresenter extends BasePresenter {
    /**
     * Holds every item loaded so far across pages; the adapter receives this same list each time
     * it changes.
     */
    private List<BookListItemInfo> mData = null;
    private BookListAdapter adapter;

    /**
     * Page size sent with each request, and the threshold a reply is compared against to decide
     * whether it was the last page.
     */
    private int limit=7;
    private int offset=0;
    /**
     * Pages loaded so far, counted from 1; loadMoreData derives its request offset from it, so a
     * refresh resets it to 1.
     */
    private int currentPage=1;
    private LoadMoreListView mView;
    /**
     * Set by the callbacks when a page comes back shorter than limit, or when a load-more reply is
     * empty; read through isLastPage().
     */
    private boolean isLastPage = false;
    private HomeDataService model;
    private String type;
    private String interestTags;
    private int ageGrade;
    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public BookListPresenter(DisplayController displayController, LoadMoreListView listView) {
        super(displayController);
        this.mView = listView;
        mData = new ArrayList<>();
        model = new HomeDataService();
    }

    @Override
    public void init(Intent data) {
        // The "type" extra read below must be present, since refreshData and loadMoreData call
        // equals on it.
        String title = data.getStringExtra("title");
        //初始化数据
        type = data.getStringExtra("type");
        interestTags=data.getStringExtra("interestTags");
        // A missing "ageGrade" extra defaults to 0.
        ageGrade=data.getIntExtra("ageGrade",0);
        mView.showMessage(title);
        adapter = new BookListAdapter(displayController);
        // The adapter is attached before refreshData so that items arriving in the callbacks have
        // somewhere to go.
        mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));

        refreshData();

    }

    public void refreshData( ) {
        // The four branches differ only in the query called; their callbacks apply the same
        // first-page logic.
        if (type.equals("1")) {
            //刚刚读的
            model.getRecentBooksByAge(0, limit, ageGrade, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {
                    // A null reply or null books list leaves the shown items as they were, but the
                    // loading state below is still set.
                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        // With limit 7, a first page of 5 books marks the list as finished; a full
                        // page of 7 leaves loading more possible.
                        if (books.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        }
                        else {
                            setLastPage(false);
                            adapter.setHasMore(false);
                        }
                        // The list and page counter are reset only after a successful reply, so a
                        // failed refresh keeps the old items and paging position.
                        mData.clear();
                        offset = 0;
                        currentPage = 1;
                        mData.addAll(books);
                        adapter.setItems(mData);
                    }
                    // After a refresh the view's loading flag is set to true in every outcome,
                    // while the loadMoreData callbacks set it to false.
                    mView.setLoadingMore(true);
                }
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    mView.setLoadingMore(true);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    mView.setLoadingMore(true);
                    // A 401 status sends the user to login; other errors only set the loading
                    // state.
                    if(errorInfo.code==401){
                        displayController.toLogin(true);
                    }
                }
            });
        }
       else if (type.equals("2")) {
            //未读的
            model.getUnreadBooks(0, limit, ageGrade, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {
                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        if (books.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        }
                        else {
                            setLastPage(false);
                            adapter.setHasMore(false);
                        }

                        mData.clear();
                        offset = 0;
                        currentPage = 1;
                        mData.addAll(books);
                        adapter.setItems(mData);
                    }
                    mView.setLoadingMore(true);
                }
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    mView.setLoadingMore(true);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    mView.setLoadingMore(true);
                    if(errorInfo.code==401){
                        displayController.toLogin(true);
                    }
                }
            });
        }
      else   if (type.equals("3")) {
            //推荐的
            model.getRecommendBooksByAge(0, limit, ageGrade, interestTags, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {
                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        // This branch updates isLastPage but, unlike the other three, leaves the
                        // adapter's hasMore flag unchanged.
                        if (books.size() < limit) {
                            setLastPage(true);
                        }
                        else {
                            setLastPage(false);
                        }
                        mData.clear();
                        offset = 0;
                        currentPage = 1;
                        mData.addAll(books);
                        adapter.setItems(mData);
                    }
                    mView.setLoadingMore(true);
                }
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    mView.setLoadingMore(true);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    mView.setLoadingMore(true);
                    if(errorInfo.code==401){
                        displayController.toLogin(true);
                    }
                }
            });
        }
       else    if (type.equals("4")) {
            //免费的
            model.getFreeBooks(0, limit, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {
                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        if (books.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        }
                        else {
                            setLastPage(false);
                            adapter.setHasMore(false);
                        }
                        mData.clear();
                        offset = 0;
                        currentPage = 1;
                        mData.addAll(books);
                        adapter.setItems(mData);
                    }
                    mView.setLoadingMore(true);
                }
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    mView.setLoadingMore(true);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    mView.setLoadingMore(true);
                    if(errorInfo.code==401){
                        displayController.toLogin(true);
                    }
                }
            });
        }

    }

    public void loadMoreData() {
        if(type.equals("1")) {
            // After a refresh currentPage is 1, so this asks for items starting at 7; on success
            // currentPage becomes 2 and the next call starts at 14.
            model.getRecentBooksByAge(currentPage * limit, limit, ageGrade, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {

                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        // A short page is still appended; only the last-page state changes.
                        if (books.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        }
                        // currentPage advances only on a successful reply, so after a failure the
                        // next call asks for the same offset again.
                        offset = currentPage * limit;
                        currentPage++;
                        mData.addAll(books);
                        adapter.setItems(mData);
                    } else {
                        setLastPage(true);
                        adapter.setHasMore(true);
                        adapter.notifyDataSetChanged();
                    }
                    //加载结束，把状态重置为false
                    mView.setLoadingMore(false);
                }
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    //结束加载，把状态重置为false
                    mView.setLoadingMore(false);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    mView.setLoadingMore(false);
                    if(errorInfo.code==401){
                        displayController.toLogin(true);
                    }
                }
            });
        }
        // Separate if statements rather than else-if, but since the type values differ at most one
        // request is sent per call.
        if(type.equals("2")) {
            model.getUnreadBooks(currentPage * limit, limit, ageGrade, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {

                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        if (books.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        }
                        offset = currentPage * limit;
                        currentPage++;
                        mData.addAll(books);
                        adapter.setItems(mData);
                    } else {
                        setLastPage(true);
                        adapter.setHasMore(true);
                        adapter.notifyDataSetChanged();
                    }
                    //加载结束，把状态重置为false
                    mView.setLoadingMore(false);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    //结束加载，把状态重置为false
                    mView.setLoadingMore(false);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    mView.setLoadingMore(false);
                    if(errorInfo.code==401){
                        displayController.toLogin(true);
                    }
                }
            });
        }
        if(type.equals("3")) {
            // Recommended books also pass interestTags, which is null when the Intent had no such
            // extra.
            model.getRecommendBooksByAge(currentPage * limit, limit, ageGrade, interestTags, new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {

                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        if (books.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        }
                        offset = currentPage * limit;
                        currentPage++;
                        mData.addAll(books);
                        adapter.setItems(mData);
                    } else {
                        setLastPage(true);
                        adapter.setHasMore(true);
                        adapter.notifyDataSetChanged();
                    }
                    //加载结束，把状态重置为false
                    mView.setLoadingMore(false);
                }
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    //结束加载，把状态重置为false
                    mView.setLoadingMore(false);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    mView.setLoadingMore(false);
                    if(errorInfo.code==401){
                        displayController.toLogin(true);
                    }
                }
            });
        }
        // The free list query takes only offset and limit; ageGrade and interestTags play no part
        // here.
        if(type.equals("4")) {
            model.getFreeBooks(currentPage * limit, limit,  new BaseModel.ResultCallback<PreBookListItemInfo>() {
                @Override
                public void onSuccess(PreBookListItemInfo data) {

                    if (data != null && data.getBooks() != null) {
                        List<BookListItemInfo> books = data.getBooks();
                        if (books.size() < limit) {
                            setLastPage(true);
                            adapter.setHasMore(true);
                        }
                        offset = currentPage * limit;
                        currentPage++;
                        mData.addAll(books);
                        adapter.setItems(mData);
                    } else {
                        setLastPage(true);
                        adapter.setHasMore(true);
                        adapter.notifyDataSetChanged();
                    }
                    //加载结束，把状态重置为false
                    mView.setLoadingMore(false);
                }
                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    //结束加载，把状态重置为false
                    mView.setLoadingMore(false);
                }

                @Override
                public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                    // As in every branch, the loading flag is cleared before a 401 redirects to
                    // login.
                    mView.setLoadingMore(false);
                    if(errorInfo.code==401){
                        displayController.toLogin(true);
                    }
                }
            });
        }

    }
}
