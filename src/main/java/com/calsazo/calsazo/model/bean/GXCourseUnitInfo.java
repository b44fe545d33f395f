/*
 * Holds one course unit's id, title, course name, audio link, cover and detail images, and three
 * flags, all read through getters only. The class has no constructor or setter, so its own code
 * never writes a field, and any value left unset reads as null, 0 or false.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A course unit and its audio.
 */
public class GXCourseUnitInfo extends BaseBean {
    private int unitId;
    private String title;
    private String courseName;
    private String audioUrl;
    private String coverImage;
    private String detailImageUrl;
    private boolean free;
    private boolean hasVideo;
    private boolean purchased;

    public int getUnitId() {
        return unitId;
    }

    public String getTitle() {
        return title;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public boolean isFree() {
        return free;
    }

    /**
     * The getter is named isHasVideo because it is built from is plus the field name hasVideo.
     */
    public boolean isHasVideo() {
        return hasVideo;
    }

    public boolean isPurchased() {
        return purchased;
    }
}
