/*
 * Holds one course's detail for display and resume: text fields, a cover image reference, an
 * ordered lesson list, and where playback last stopped. Each member is a plain field with a getter
 * and setter, so nothing ties the lesson list to the resume fields.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailInfo extends BaseBean {
    /**
     * Starts at -1 rather than 0, so until setLastLessonNo runs it cannot match any lesson
     * numbered from zero up.
     */
    private int lastLessonNo = -1;

    private float lastAudioPos = 0f;
    private String courseId;
    private String title;
    private String subtitle;
    private String coverPrimaryImage;
    private String desc;
    /**
     * Starts as an empty list, so getLessons returns a list unless setLessons was given null.
     */
    private List<CourseLessonItem> lessons = new ArrayList<>();

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCoverPrimaryImage() {
        return coverPrimaryImage;
    }

    public void setCoverPrimaryImage(String coverPrimaryImage) {
        this.coverPrimaryImage = coverPrimaryImage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLastLessonNo() {
        return lastLessonNo;
    }

    public void setLastLessonNo(int lastLessonNo) {
        this.lastLessonNo = lastLessonNo;
    }

    public float getLastAudioPos() {
        return lastAudioPos;
    }

    public void setLastAudioPos(float lastAudioPos) {
        this.lastAudioPos = lastAudioPos;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object.
     */
    public List<CourseLessonItem> getLessons() {
        return lessons;
    }

    public void setLessons(List<CourseLessonItem> lessons) {
        this.lessons = lessons;
    }
}
