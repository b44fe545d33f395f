/*
 * Holds the same three parts as CourseUnitPlayList, with the unit list kept in a field named
 * units.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class CourseUnitSimplePlayList extends BaseBean {
    private String courseId;
    private CourseUnitPlayConfig audioSetting;
    private List<CourseUnitPlayListItem> units = new ArrayList<>();

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public CourseUnitPlayConfig getAudioSetting() {
        return audioSetting;
    }

    public void setAudioSetting(CourseUnitPlayConfig audioSetting) {
        this.audioSetting = audioSetting;
    }

    /**
     * Reads the units field under the name getAudioList, so callers use the same method names as
     * on CourseUnitPlayList.
     */
    public List<CourseUnitPlayListItem> getAudioList() {
        return units;
    }

    public void setAudioList(List<CourseUnitPlayListItem> units) {
        this.units = units;
    }
}
