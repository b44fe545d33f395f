/*
 * Bundles a plan's status code, whether today is clocked, and a PlanBookItem; it is created empty
 * through the no-argument constructor and filled by setters.
 */
package com.calsazo.calsazo.model.bean;

public class PlanStatusBean extends BaseBean {
    private int status;
    private boolean isClocked; //当日是否已经打卡
    private PlanBookItem book;

    public PlanStatusBean(){}
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isClocked() {
        return isClocked;
    }

    /**
     * Getter isClocked and setter setIsClocked imply different bean property names, clocked and
     * isClocked.
     */
    public void setIsClocked(boolean isClocked) {
        this.isClocked = isClocked;
    }

    public PlanBookItem getBook() {
        return book;
    }

    public void setBook(PlanBookItem book) {
        this.book = book;
    }
}
