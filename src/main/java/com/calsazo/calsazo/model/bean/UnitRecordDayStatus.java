/*
 * Holds two ints, dayNo and status. Each defaults to 0 and is read or written directly by its
 * accessor pair with no range checks.
 */
package com.calsazo.calsazo.model.bean;

public class UnitRecordDayStatus extends BaseBean {

    /**
     * dayNo : 0
     * status : 0
     */

    private int dayNo;
    private int status;

    public int getDayNo() {
        return dayNo;
    }

    public void setDayNo(int dayNo) {
        this.dayNo = dayNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
