/*
 * Pairs a current unit id with a play mode as two int fields; both start at 0, and no setter
 * checks the value's range.
 */
package com.calsazo.calsazo.model.bean;

public class CourseUnitPlayConfig extends BaseBean {
    private int currentUnitId;
    private int playmode;

    public int getCurrentUnitId() {
        return currentUnitId;
    }

    public void setCurrentUnitId(int currentUnitId) {
        this.currentUnitId = currentUnitId;
    }

    public int getPlaymode() {
        return playmode;
    }

    public void setPlaymode(int playmode) {
        this.playmode = playmode;
    }
}
