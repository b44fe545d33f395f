/*
 * Holds one section's name, text and two audio tracks with their lengths; only the two audio
 * references can be replaced after filling, through their setters.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A section of a reading-course unit.
 */
public class ReadCourseUnitDetailSection extends BaseBean {
    private String name;
    private String leadAudio;
    /**
     * The length is kept as a String, not a number, so callers must parse it before doing any
     * arithmetic with it.
     */
    private String leadAudioSeconds;
    private String explainAudio;
    private String explainAudioSeconds;
    private String content;

    public String getName() {
        return name;
    }

    public String getLeadAudio() {
        return leadAudio;
    }

    public void setLeadAudio(String leadAudio) {
        this.leadAudio = leadAudio;
    }

    public String getLeadAudioSeconds() {
        return leadAudioSeconds;
    }

    public String getExplainAudio() {
        return explainAudio;
    }

    public void setExplainAudio(String explainAudio) {
        this.explainAudio = explainAudio;
    }

    public String getExplainAudioSeconds() {
        return explainAudioSeconds;
    }

    public String getContent() {
        return content;
    }
}
