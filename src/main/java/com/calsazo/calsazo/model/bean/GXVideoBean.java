/*
 * Read-only holder of a unit id and two video links for one course unit; here the unit id is a
 * String, unlike the int in GXCourseUnitInfo.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The video of a course unit.
 */
public class GXVideoBean extends BaseBean {
    private String unitId;
    private String videoUrl;
    private String tvVideoUrl;

    public String getUnitId() {
        return unitId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTvVideoUrl() {
        return tvVideoUrl;
    }
}
