/*
 * Pages through the books of one topic, named by the Intent's "topicId" extra, using the same
 * pattern as the typed book list. init sets the title, attaches a new adapter and calls
 * refreshData, which fetches the first page from offset 0 and replaces mData; loadMoreData appends
 * the page starting at currentPage * limit. The adapter's footer flag follows the last-page state,
 * and the view's setRefreshing gets true after a refresh and false after a load-more, whatever the
 * outcome.
 */
package com.calsazo.calsazo.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calsazo.calsazo.adapter.BookListVariableAdapter;
import com.calsazo.calsazo.model.BaseModel;
import com.calsazo.calsazo.model.HomeDataService;
import com.calsazo.calsazo.model.bean.TopicBooksBean;
import com.calsazo.calsazo.model.bean.TopicBooksItemBean;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.presenter.display.DisplayController;
import com.calsazo.calsazo.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BookListVariablePresenter extends BasePresenter {
    private List<TopicBooksItemBean> mData = null;
    private BookListVariableAdapter adapter;

    private int limit=7;
    private int offset=0;
    private int currentPage=1;
    private RefreshListView mView;
    private boolean isLastPage = false;
    private HomeDataService model;
    /**
     * Read from the Intent in init; a missing extra leaves it null, and it is passed on as is to
     * getTopicBooks.
     */
    private String topicId;
    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public BookListVariablePresenter(DisplayController displayController, RefreshListView listView) {
        super(displayController);
        this.mView = listView;
        mData = new ArrayList<>();
        model = new HomeDataService();
    }

    @Override
    public void init(Intent data) {
        String title = data.getStringExtra("title");
        //初始化数据
        topicId = data.getStringExtra("topicId");
        mView.showMessage(title);
        adapter = new BookListVariableAdapter(displayController);
        mView.setAdapterAndLayout(adapter, new LinearLayoutManager(displayController.getContext()));

        refreshData();

    }

    public void refreshData( ) {
        model.getTopicBooks(topicId, 0, limit, new BaseModel.ResultCallback<TopicBooksBean>() {
            @Override
            public void onSuccess(TopicBooksBean data) {
                // With limit 7, a first page of fewer than 7 books marks the last page and turns
                // the footer on; a full page turns it off.
                if (data != null && data.getBooks() != null) {
                    List<TopicBooksItemBean> books = data.getBooks();
                    if (books.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }
                    else {
                        setLastPage(false);
                        adapter.setShowFooter(false);
                    }
                    // The list and page counter are reset only on success, so a failed refresh
                    // keeps what was already shown.
                    mData.clear();
                    offset = 0;
                    currentPage = 1;
                    mData.addAll(books);
                    adapter.setItems(mData);
                }
                mView.setRefreshing(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mView.setRefreshing(true);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                mView.setRefreshing(true);
                // A 401 status sends the user to login; other errors only set the refreshing
                // state.
                if(errorInfo.code==401){
                    displayController.toLogin(true);
                }
            }
        });


    }

    public void loadMoreData() {

        // With currentPage 1 this asks for items starting at 7; on success currentPage becomes 2,
        // so the next call starts at 14.
        model.getTopicBooks(topicId, currentPage * limit, limit, new BaseModel.ResultCallback<TopicBooksBean>() {
            @Override
            public void onSuccess(TopicBooksBean data) {
                 if (data != null && data.getBooks() != null) {
                    List<TopicBooksItemBean> books = data.getBooks();
                    if (books.size() < limit) {
                        setLastPage(true);
                        adapter.setShowFooter(true);
                    }
                    offset = currentPage * limit;
                    currentPage++;
                    mData.addAll(books);
                    adapter.setItems(mData);
                } else {
                    // A null reply or list ends paging and redraws the adapter so that the footer
                    // appears.
                    setLastPage(true);
                    adapter.setShowFooter(true);
                    adapter.notifyDataSetChanged();
                }
                //加载结束，把状态重置为false
                mView.setRefreshing(false);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                //结束加载，把状态重置为false
                mView.setRefreshing(false);
            }

            @Override
            public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                mView.setRefreshing(false);
                // The refreshing flag is cleared first, then a 401 redirects to login.
                if(errorInfo.code==401){
                    displayController.toLogin(true);
                }
            }
        });


    }
}
