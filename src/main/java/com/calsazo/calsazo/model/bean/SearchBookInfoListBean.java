/*
 * Pairs a result count with a list of books; the count is stored apart and is not derived from the
 * list's size.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * One page of search results.
 */
public class SearchBookInfoListBean extends BaseBean {
    private int count;
    private List<BookListItemInfo> books;

    public int getCount() {
        return count;
    }

    public List<BookListItemInfo> getBooks() {
        return books;
    }
}
