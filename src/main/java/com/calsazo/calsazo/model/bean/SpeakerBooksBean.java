/*
 * Wraps a list of SpeakerBooksItemBean; it starts empty, and the setter replaces it with the
 * caller's list, which may be null.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class SpeakerBooksBean extends BaseBean {
    private List<SpeakerBooksItemBean> books = new ArrayList<>();

    public List<SpeakerBooksItemBean> getBooks() {
        return books;
    }

    public void setBooks(List<SpeakerBooksItemBean> books) {
        this.books = books;
    }
}
