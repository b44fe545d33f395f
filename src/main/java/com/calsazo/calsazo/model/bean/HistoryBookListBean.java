/*
 * Serves only as the enclosing scope for the nested BooksBean; the outer class declares no fields
 * or methods of its own.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The reading history.
 */
public class HistoryBookListBean extends BaseBean {

    /**
     * A book in the reading history.
     */
    public static class BooksBean extends BaseBean {
        /**
         * bookId and playNum are ints, so missing values read as 0. putonTime is kept as unparsed
         * text, so any date handling belongs to the caller.
         */
        private int bookId;
        private String name;
        private String subhead;
        private String faceThumbUrl;
        private int playNum;
        private String putonTime;

        public int getBookId() {
            return bookId;
        }

        public String getName() {
            return name;
        }

        public String getSubhead() {
            return subhead;
        }

        public String getFaceThumbUrl() {
            return faceThumbUrl;
        }

        public int getPlayNum() {
            return playNum;
        }

        public String getPutonTime() {
            return putonTime;
        }
    }
}
