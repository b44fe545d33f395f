/*
 * Mutable progress record for a mini-player bar: progress and duration are longs, and
 * progressAndDuraiton holds a preformatted text of them that the class never derives itself.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The last played item and its progress, for the mini-player bar.
 */
public class HistoryInfo extends BaseBean {
    private long progress;
    private long duration;
    private String progressAndDuraiton;
    private String defaultTxt;

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * This text is stored separately from progress and duration: setting either number does not
     * refresh it, so callers update the text as well.
     */
    public String getProgressAndDuraiton() {
        return progressAndDuraiton;
    }

    public void setProgressAndDuraiton(String progressAndDuraiton) {
        this.progressAndDuraiton = progressAndDuraiton;
    }

    public void setDefaultTxt(String defaultTxt) {
        this.defaultTxt = defaultTxt;
    }
}
