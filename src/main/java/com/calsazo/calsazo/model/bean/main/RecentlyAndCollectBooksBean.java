/*
 * Holds two book lists, favorites and history, each with its own hasMore flag, so the two lists
 * page independently. The flags default to false and the lists to null until set. Nothing here
 * keeps a flag consistent with its list's size.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;

/**
 * 最近使用和收藏列表
 */
public class RecentlyAndCollectBooksBean extends BaseBean {

    /**
     * Belongs to bookHistoryList, not bookFavoriteList, even though it is declared first.
     */
    private boolean historyHasMore;

    private boolean favoriteHasMore;

    private java.util.List<BookListItemInfo> bookFavoriteList;

    private java.util.List<BookListItemInfo> bookHistoryList;


    public boolean isHistoryHasMore() {
        return historyHasMore;
    }

    public void setHistoryHasMore(boolean historyHasMore) {
        this.historyHasMore = historyHasMore;
    }

    public boolean isFavoriteHasMore() {
        return favoriteHasMore;
    }

    public void setFavoriteHasMore(boolean favoriteHasMore) {
        this.favoriteHasMore = favoriteHasMore;
    }

    public java.util.List<BookListItemInfo> getBookFavoriteList() {
        return bookFavoriteList;
    }

    public void setBookFavoriteList(java.util.List<BookListItemInfo> bookFavoriteList) {
        this.bookFavoriteList = bookFavoriteList;
    }

    public java.util.List<BookListItemInfo> getBookHistoryList() {
        return bookHistoryList;
    }

    public void setBookHistoryList(java.util.List<BookListItemInfo> bookHistoryList) {
        this.bookHistoryList = bookHistoryList;
    }
}
