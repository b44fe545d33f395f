/*
 * Gathers a recording for submission: the unit id, a category number, the audio URL and duration,
 * the total score, the sub-scores and an analysis XML string. Every field has a setter and none
 * has a getter.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;
import java.util.List;

/**
 * A pointing-read recording and its scores, as submitted.
 */
public class GXSubmitRecordParamInfo extends BaseBean {
    private int unitId;
    private int category;
    private String audioUrl;
    private int audioDuration;
    /**
     * The total and each sub-score are held as strings, so any number formatting is left to the
     * caller of the setters.
     */
    private String totalScore;
    private List<String> subScoreList;
    private String analysisXml;

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setSubScoreList(List<String> subScoreList) {
        this.subScoreList = subScoreList;
    }

    public void setAnalysisXml(String analysisXml) {
        this.analysisXml = analysisXml;
    }
}
