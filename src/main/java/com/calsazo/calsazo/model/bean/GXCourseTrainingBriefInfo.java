/*
 * Holds a course unit's training brief. courseId, courseName, unitId and title have setters, so a
 * caller can fill them in, while subTitle and coverImage can only be read.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The brief of a course unit's training.
 */
public class GXCourseTrainingBriefInfo extends BaseBean {
    private String courseId;
    private String courseName;
    /**
     * An int, while courseId is a String.
     */
    private int unitId;
    private String title;
    private String subTitle;
    private String coverImage;

    public String getCourseId() {
        return courseId;
    }

    /**
     * This setter and the three that follow are the only ways the shown code changes a brief once
     * it is built.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
