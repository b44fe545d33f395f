/*
 * Maps each audio category to a numeric value, a display name and four flags that decide whether
 * the share, video, collect and text-web entries are shown, with UNKNOWN (-1) turning all four
 * off. Enum constants are single instances for the whole process, so a setter call changes that
 * category for every caller.
 */
package com.calsazo.calsazo.audio.type;

public enum AudioTypeEnum {
    BOOK_PARENT(1,"图书讲读版", true, true, true, true),
    BOOK_CHILD(2,"图书故事版", true, true, true, true),
    GUOXUE_DEFAULT(3,"国学讲解音频", true, false, false, true),
    GUOXUE_EAR_LIST(4,"磨耳朵", true, false, false, false),
    HARRYPOTTERLIST(5,"国学讲解音频", true, false, false, true),
    NEWPARENT(6, "新父母课堂", true, true, false, true),
    UNKNOWN(-1,"未知类型", false, false, false, false);
    private int value;          // 值
    private String displayName; // 显示名称
    private boolean showShare;  //音频是否支持分享
    private boolean showVideo;  //音频是否显示视频入口
    private boolean showCollect;//音频是否显示收藏
    private boolean showTextWeb;//音频是否显示文字入口

    /**
     * Leaves all four flags false, since Java defaults boolean fields to false.
     */
    AudioTypeEnum(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    /**
     * The flag arguments come in the order share, video, collect, text-web; for example
     * GUOXUE_EAR_LIST passes true, false, false, false, so only sharing is enabled.
     */
    AudioTypeEnum(int value, String displayName, boolean showShare, boolean showVideo, boolean showCollect, boolean showTextWeb) {
        this.value = value;
        this.displayName = displayName;
        this.showShare = showShare;
        this.showVideo = showVideo;
        this.showCollect = showCollect;
        this.showTextWeb = showTextWeb;
    }

    public boolean isShowTextWeb() {
        return showTextWeb;
    }

    public void setShowTextWeb(boolean showTextWeb) {
        this.showTextWeb = showTextWeb;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public boolean isShowCollect() {
        return showCollect;
    }

    public void setShowCollect(boolean showCollect) {
        this.showCollect = showCollect;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Returns displayName, not the constant identifier that the built-in name() gives.
     */
    public String getName() {
        return displayName;
    }

    public void setName(String displayName) {
        this.displayName = displayName;
    }
}
