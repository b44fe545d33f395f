/*
 * Holds a unit's record detail: an int for today, a per-day status list and a list of section text
 * strings.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class ReadCourseUnitRecordDetail extends BaseBean {
    private int today;
    /**
     * Both lists start null, unlike the wrapper beans that start empty, so callers must check
     * before iterating.
     */
    private List<UnitRecordDayStatus> days;
    private List<String> sectionContents;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public List<UnitRecordDayStatus> getDays() {
        return days;
    }

    public void setDays(List<UnitRecordDayStatus> days) {
        this.days = days;
    }

    public List<String> getSectionContents() {
        return sectionContents;
    }

    public void setSectionContents(List<String> sectionContents) {
        this.sectionContents = sectionContents;
    }
}
