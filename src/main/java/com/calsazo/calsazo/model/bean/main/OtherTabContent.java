/*
 * Holds content for one tab: a header image string, a jump URL and a list of BookListItemInfo
 * entries. The fields are stored and returned as given, and nothing ties the jump URL to the book
 * list.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;

public class OtherTabContent extends BaseBean {

    private String headImg;
    private String jumpUrl;
    private java.util.List<BookListItemInfo> bookList;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public java.util.List<BookListItemInfo> getBookList() {
        return bookList;
    }

    public void setBookList(java.util.List<BookListItemInfo> bookList) {
        this.bookList = bookList;
    }
}
