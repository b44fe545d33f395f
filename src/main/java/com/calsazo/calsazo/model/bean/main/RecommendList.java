/*
 * Wraps a single list of BookListItemInfo named books. The getter returns the reference last set,
 * or null.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;

public class RecommendList extends BaseBean {

    private java.util.List<BookListItemInfo> books;

    public java.util.List<BookListItemInfo> getBooks() {
        return books;
    }

    public void setBooks(java.util.List<BookListItemInfo> books) {
        this.books = books;
    }
}
