/*
 * Carries a book's id, name, brief, face image and play URL together with a stored play position,
 * a play percentage and the canClock flag, all through plain accessors.
 */
package com.calsazo.calsazo.model.bean;

public class ClockinInfo extends BaseBean{
    private int bookId;
    private String bookName;
    private String bookPlayUrl;
    /**
     * Position is an int and percentage a float; the two are stored independently, and neither is
     * derived from the other here.
     */
    private int bookPlayPosition;
    private String bookVideoFace;
    /**
     * Primitive flag, so it reads false when never set.
     */
    private boolean canClock;
    private String bookBrief;
    /**
     * Any float is kept as given; nothing clamps it to a range.
     */
    private float bookPlayPercentage;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookPlayUrl() {
        return bookPlayUrl;
    }

    public void setBookPlayUrl(String bookPlayUrl) {
        this.bookPlayUrl = bookPlayUrl;
    }

    public int getBookPlayPosition() {
        return bookPlayPosition;
    }

    public void setBookPlayPosition(int bookPlayPosition) {
        this.bookPlayPosition = bookPlayPosition;
    }

    public String getBookVideoFace() {
        return bookVideoFace;
    }

    public void setBookVideoFace(String bookVideoFace) {
        this.bookVideoFace = bookVideoFace;
    }

    public boolean isCanClock() {
        return canClock;
    }

    public void setCanClock(boolean canClock) {
        this.canClock = canClock;
    }

    public String getBookBrief() {
        return bookBrief;
    }

    public void setBookBrief(String bookBrief) {
        this.bookBrief = bookBrief;
    }

    public float getBookPlayPercentage() {
        return bookPlayPercentage;
    }

    public void setBookPlayPercentage(float bookPlayPercentage) {
        this.bookPlayPercentage = bookPlayPercentage;
    }
}
