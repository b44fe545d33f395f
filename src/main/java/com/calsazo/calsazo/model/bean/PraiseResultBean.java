/*
 * Holds a praise flag and a praise count as plain fields, which default to false and zero until
 * their setters run.
 */
package com.calsazo.calsazo.model.bean;

public class PraiseResultBean extends BaseBean {
    private boolean praised;
    private int praiseNum;

    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
