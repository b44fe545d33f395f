/*
 * Holds one unit's training content: unit and course ids as strings, a learn report URL, a brief
 * info object for the unit, the list of training items and a hasWorksPlaza flag. Unlike several
 * other beans in this package, contentList has no initializer, so getContentList returns null
 * until setContentList is called.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class GXCourseTrainingListInfo extends BaseBean {
    private String unitId;
    private String learnReportUrl;
    private GXCourseTrainingBriefInfo unit;
    private List<GXCourseTrainingItem> contentList;
    private String courseId;
    /**
     * Defaults to false when never set, and is read through isHasWorksPlaza.
     */
    private boolean hasWorksPlaza;

    public boolean isHasWorksPlaza() {
        return hasWorksPlaza;
    }

    public void setHasWorksPlaza(boolean hasWorksPlaza) {
        this.hasWorksPlaza = hasWorksPlaza;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getLearnReportUrl() {
        return learnReportUrl;
    }

    public void setLearnReportUrl(String learnReportUrl) {
        this.learnReportUrl = learnReportUrl;
    }

    public GXCourseTrainingBriefInfo getUnit() {
        return unit;
    }

    public void setUnit(GXCourseTrainingBriefInfo unit) {
        this.unit = unit;
    }

    public List<GXCourseTrainingItem> getContentList() {
        return contentList;
    }

    public void setContentList(List<GXCourseTrainingItem> contentList) {
        this.contentList = contentList;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
