/*
 * Bundles the data for the first main-screen load: two single books, a member notice, and lists of
 * banners, nav entries, free books and recent books. Two flags pair with the free and recent lists
 * and tell whether more items exist beyond those returned. Every field is independent, and setters
 * store references without copying or validating them, so each list may be null or empty.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BannerBean;
import com.calsazo.calsazo.model.bean.BaseBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;
import com.calsazo.calsazo.model.bean.NavIconsBean;
import com.calsazo.calsazo.model.bean.UserNoticeBean;

public class MainFirstData extends BaseBean {

    /**
     * 新书预览数据
     */
    private BookListItemInfo newBook;
    /**
     * 新书上架预告
     */
    private BookListItemInfo bookPutonPreview;

    /**
     * 会员公告
     */
    private UserNoticeBean memberNotice;

    /**
     * banner列表
     */
    private java.util.List<BannerBean> bannerList;

    /**
     * 导航列表
     */
    private java.util.List<NavIconsBean> navList;

    /**
     * 免费书列表
     */
    private java.util.List<BookListItemInfo> freeBookList;

    /**
     * 最近使用书列表
     */
    private java.util.List<BookListItemInfo> recentBookList;

    /**
     * Pairs with freeBookList. It defaults to false when never set.
     */
    private boolean freebookHasMore;

    /**
     * Pairs with recentBookList and also defaults to false.
     */
    private boolean recentBookHasMore;


    /**
     * newBook and bookPutonPreview are single entries rather than lists, and either may be null.
     */
    public BookListItemInfo getNewBook() {
        return newBook;
    }

    public void setNewBook(BookListItemInfo newBook) {
        this.newBook = newBook;
    }

    public BookListItemInfo getBookPutonPreview() {
        return bookPutonPreview;
    }

    public void setBookPutonPreview(BookListItemInfo bookPutonPreview) {
        this.bookPutonPreview = bookPutonPreview;
    }

    public UserNoticeBean getMemberNotice() {
        return memberNotice;
    }

    public void setMemberNotice(UserNoticeBean memberNotice) {
        this.memberNotice = memberNotice;
    }

    public java.util.List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(java.util.List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public java.util.List<NavIconsBean> getNavList() {
        return navList;
    }

    public void setNavList(java.util.List<NavIconsBean> navList) {
        this.navList = navList;
    }

    public java.util.List<BookListItemInfo> getFreeBookList() {
        return freeBookList;
    }

    public void setFreeBookList(java.util.List<BookListItemInfo> freeBookList) {
        this.freeBookList = freeBookList;
    }

    public java.util.List<BookListItemInfo> getRecentBookList() {
        return recentBookList;
    }

    public void setRecentBookList(java.util.List<BookListItemInfo> recentBookList) {
        this.recentBookList = recentBookList;
    }

    /**
     * The accessors follow the field's lowercase "freebook" spelling, so under JavaBeans naming
     * this property is freebookHasMore, not freeBookHasMore.
     */
    public boolean isFreebookHasMore() {
        return freebookHasMore;
    }

    public void setFreebookHasMore(boolean freebookHasMore) {
        this.freebookHasMore = freebookHasMore;
    }

    public boolean isRecentBookHasMore() {
        return recentBookHasMore;
    }

    public void setRecentBookHasMore(boolean recentBookHasMore) {
        this.recentBookHasMore = recentBookHasMore;
    }
}
