/*
 * Carries a check-in summary for a 21-day plan: two day counters, two remaining-day counters and
 * one Plan21Item per calendar day. All five fields are plain holders with paired getters and
 * setters and no checks.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class Plan21DataBean extends BaseBean {
    private int clockDays;
    private int continueDays;
    private int remainContineuDays7;
    private int remainContineuDays21 ;  //日历中返回的连续打卡天数
    /**
     * Not initialised, so getCalendars returns null until setCalendars runs, and the setter keeps
     * the caller's list itself rather than a copy.
     */
    private List<Plan21Item> calendars;

    public int getClockDays() {
        return clockDays;
    }

    public void setClockDays(int clockDays) {
        this.clockDays = clockDays;
    }

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public int getRemainContineuDays7() {
        return remainContineuDays7;
    }

    public void setRemainContineuDays7(int remainContineuDays7) {
        this.remainContineuDays7 = remainContineuDays7;
    }

    public int getRemainContineuDays21() {
        return remainContineuDays21;
    }

    public void setRemainContineuDays21(int remainContineuDays21) {
        this.remainContineuDays21 = remainContineuDays21;
    }

    public List<Plan21Item> getCalendars() {
        return calendars;
    }

    public void setCalendars(List<Plan21Item> calendars) {
        this.calendars = calendars;
    }
}
