/*
 * One page of books: the list, an int count and the update time as text. count is stored apart
 * from the list, so it need not equal books.size().
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * One page of books.
 */
public class PreBookListItemInfo extends BaseBean {
    private int count;
    private String updateTime;
    private List<BookListItemInfo> books;

    public int getCount() {
        return count;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<BookListItemInfo> getBooks() {
        return books;
    }
}
