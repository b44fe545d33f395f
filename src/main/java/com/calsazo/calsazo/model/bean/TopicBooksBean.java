/*
 * Wraps a list of topic book items that starts empty, so getBooks returns an empty list rather
 * than null until setBooks replaces it.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicBooksBean extends BaseBean {

    private List<TopicBooksItemBean> books = new ArrayList<>();

    public List<TopicBooksItemBean> getBooks() {
        return books;
    }

    public void setBooks(List<TopicBooksItemBean> books) {
        this.books = books;
    }
}
