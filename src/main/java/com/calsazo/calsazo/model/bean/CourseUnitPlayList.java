/*
 * Groups one course's id, its play settings and its list of playable units.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class CourseUnitPlayList extends BaseBean {
    private String courseId;
    /**
     * Starts null, so a caller reading it before setAudioSetting runs gets null.
     */
    private CourseUnitPlayConfig audioSetting;
    /**
     * Starts empty rather than null; setAudioList stores the given list as it is, null included.
     */
    private List<CourseUnitPlayListItem> audioList = new ArrayList<>();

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

    public List<CourseUnitPlayListItem> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<CourseUnitPlayListItem> audioList) {
        this.audioList = audioList;
    }
}
