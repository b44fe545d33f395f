/*
 * Describes one entry in the read-audio lists: a title, nested baby and audio objects, and two
 * boolean flags, needDivide and needPraise. Both flags start true, so an entry built without them
 * has both switched on.
 */
package com.calsazo.calsazo.model.bean;

public class GXCourseReadAudioListItemBean extends BaseBean {
    private String title;
    private GXCourseReadAudioListItemBaby baby;
    private GXCourseReadAudioListItemAudio audio;
    /**
     * Defaults to true; only setNeedDivide can turn it off.
     */
    private boolean needDivide = true;
    private boolean needPraise = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GXCourseReadAudioListItemBaby getBaby() {
        return baby;
    }

    public void setBaby(GXCourseReadAudioListItemBaby baby) {
        this.baby = baby;
    }

    public GXCourseReadAudioListItemAudio getAudio() {
        return audio;
    }

    public void setAudio(GXCourseReadAudioListItemAudio audio) {
        this.audio = audio;
    }

    public boolean isNeedDivide() {
        return needDivide;
    }

    public void setNeedDivide(boolean needDivide) {
        this.needDivide = needDivide;
    }

    public boolean isNeedPraise() {
        return needPraise;
    }

    public void setNeedPraise(boolean needPraise) {
        this.needPraise = needPraise;
    }
}
