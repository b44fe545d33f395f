/*
 * Wraps a single list of BookListItemInfo entries. The getter returns the same reference that was
 * set, or null if none was.
 */
package com.calsazo.calsazo.model.bean.main;

import com.calsazo.calsazo.model.bean.BaseBean;
import com.calsazo.calsazo.model.bean.BookListItemInfo;

public class GuessBookBean extends BaseBean {

    private java.util.List<BookListItemInfo> guessBookList;

    public java.util.List<BookListItemInfo> getGuessBookList() {
        return guessBookList;
    }

    public void setGuessBookList(java.util.List<BookListItemInfo> guessBookList) {
        this.guessBookList = guessBookList;
    }
}
