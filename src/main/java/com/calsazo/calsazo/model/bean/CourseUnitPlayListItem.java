/*
 * Carries one playable unit: ids, title, audio and image references, a learned-time count, and
 * flags for enabled, playing and checking. Each value sits in a plain field behind its own getter
 * and setter, with no check between them.
 */
package com.calsazo.calsazo.model.bean;

public class CourseUnitPlayListItem extends BaseBean {
    private boolean hasNum;
    private String unitId;
    private String title;
    /**
     * Held as a long that starts at 0; nothing here limits its range.
     */
    private long learnedTime;
    /**
     * The only flag that starts true; playing and checking start false, so a fresh item counts as
     * enabled but not playing or checking.
     */
    private boolean enabled = true;
    private String audioUrl;
    private String detailImageUrl;
    private String coverImage;
    private String courseId;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Declared between methods, like checking below; Java allows this, and no initializer here
     * depends on another, so the placement has no effect.
     */
    private boolean playing = false;


    /**
     * The boolean getter takes the is-prefix, so for hasNum it reads isHasNum.
     */
    public boolean isHasNum() {
        return hasNum;
    }

    public void setHasNum(boolean hasNum) {
        this.hasNum = hasNum;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLearnedTime() {
        return learnedTime;
    }

    public void setLearnedTime(long learnedTime) {
        this.learnedTime = learnedTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    private boolean checking = false;

    public boolean isChecking() {
        return checking;
    }

    public void setChecking(boolean checking) {
        this.checking = checking;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
