/*
 * Read-only pair of a transaction id and a list of BookListItemInfo books; the list is null when
 * never assigned.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The guess-you-like books.
 */
public class GuessBookList extends BaseBean {
    private String transId;
    private List<BookListItemInfo> books;

    public String getTransId() {
        return transId;
    }

    public List<BookListItemInfo> getBooks() {
        return books;
    }
}
