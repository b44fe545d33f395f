/*
 * Carries a reading course's id, name, plan count, current unit, purchase flag and its list of
 * units, each read through a getter only.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A reading course and its units.
 */
public class ReadCourseDetail extends BaseBean {
    private String planId;
    private String courseName;
    private int planNum;
    private int currentUnit;
    /**
     * Null until filled; each UnitsBean in it carries its own plan state for that unit.
     */
    private List<UnitsBean> units;
    private boolean purchased;

    public String getPlanId() {
        return planId;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getPlanNum() {
        return planNum;
    }

    public int getCurrentUnit() {
        return currentUnit;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public boolean isPurchased() {
        return purchased;
    }
}
