/*
 * Holds one calendar day of the 21-day plan: its date string, a status code, whether it was
 * clocked, and the book shown for that day.
 */
package com.calsazo.calsazo.model.bean;

public class Plan21Item extends BaseBean {
    /**
     * Kept as text; nothing here parses or checks the pattern, so any string is accepted.
     */
    private String date;           // 和日历相对应 打卡情况 yyyy-MM-dd 日期格式
    private String bookId;
    /**
     * Exposed through getStatus and setStatus, so bean-property tools see a property named status
     * while field-based mapping sees timeStatus.
     */
    private int timeStatus; //0, 不在21天打卡执行期间 1，打卡可追溯 3，今天之后日期2，打卡不可追溯
    /**
     * isClocked() with setClocked(boolean) form a bean property named clocked, while the field
     * keeps the is prefix.
     */
    private boolean isClocked; // 当天是否打卡
    private String bookName;
    private String bookBrief;  //摘要
    private String bookFaceThumbUrl;
    private String bookColumn;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getStatus() {
        return timeStatus;
    }

    public void setStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

    public boolean isClocked() {
        return isClocked;
    }

    public void setClocked(boolean clocked) {
        isClocked = clocked;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookBrief() {
        return bookBrief;
    }

    public void setBookBrief(String bookBrief) {
        this.bookBrief = bookBrief;
    }

    public String getBookFaceThumbUrl() {
        return bookFaceThumbUrl;
    }

    public void setBookFaceThumbUrl(String bookFaceThumbUrl) {
        this.bookFaceThumbUrl = bookFaceThumbUrl;
    }

    public String getBookColumn() {
        return bookColumn;
    }

    public void setBookColumn(String bookColumn) {
        this.bookColumn = bookColumn;
    }
}
