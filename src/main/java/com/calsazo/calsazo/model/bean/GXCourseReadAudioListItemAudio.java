/*
 * Holds one read-aloud recording: its id, address, length text, category, time, duration, like
 * count, score and unit. likedCount, ratio, liked and playing have setters, so a list row can
 * update them in place.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A read-aloud recording.
 */
public class GXCourseReadAudioListItemAudio extends BaseBean {
    private int audioId;
    private String audioUrl;
    /**
     * The length as text, apart from the int duration, and nothing keeps the two in step.
     */
    private String audioLengthTxt;
    private int category;
    private String createTime;
    private int duration;
    /**
     * Nothing here keeps likedCount in step with liked, so callers change both.
     */
    private int likedCount;
    private float ratio;
    /**
     * A String here, while a training item's member recording holds totalScore as an int.
     */
    private String totalScore;
    private String unitTitle;
    private boolean liked;
    /**
     * Starts false and changes only through setPlaying.
     */
    private boolean playing;

    public int getAudioId() {
        return audioId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioLengthTxt() {
        return audioLengthTxt;
    }

    public int getCategory() {
        return category;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getUnitTitle() {
        return unitTitle;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
