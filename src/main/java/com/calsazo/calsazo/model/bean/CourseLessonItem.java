/*
 * Describes one lesson in a course's list: its number, title, audio length, a playing flag and a
 * stored position, each read and written only through its own getter and setter.
 */
package com.calsazo.calsazo.model.bean;

public class CourseLessonItem extends BaseBean {
    private int lessonNo;
    private String title;
    private int audioLength = 0;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Declared after its accessors, as historyPosition is; Java fields are in scope through the
     * whole class, and the two start at false and 0.
     */
    private boolean playing = false;

    public long getHistoryPosition() {
        return historyPosition;
    }

    public void setHistoryPosition(long historyPosition) {
        this.historyPosition = historyPosition;
    }

    private long historyPosition = 0;


    public int getLessonNo() {
        return lessonNo;
    }

    public void setLessonNo(int lessonNo) {
        this.lessonNo = lessonNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }
}
