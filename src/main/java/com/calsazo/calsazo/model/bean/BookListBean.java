package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * Wraps the pushed book list; the doc comment describes a single item's fields.
 */
public class BookListBean extends BaseBean {

    /**
     * bookId : 0
     * column : 1
     * name : string
     * faceThumbUrl : string
     * author : string
     * publisherPrecept : string
     * publisherCommunity : string
     * ageMax : 2
     * ageMin : 1
     * ageTag : string
     * intro : string
     * commentNum : 0
     * collectNum : 0
     * canPlay : true
     * analysis : {}
     * detailUrl : string
     */
    private List<BookListItemInfo> pushBooks;

    /**
     * May be null when the response has no pushBooks, as there is no default list.
     */
    public List<BookListItemInfo> getPushBooks() {
        return pushBooks;
    }

    public void setPushBooks(List<BookListItemInfo> pushBooks) {
        this.pushBooks = pushBooks;
    }
}
