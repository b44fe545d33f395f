package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * The scores the server gave a read-aloud recording.
 */
public class GxRecordScoreInfo extends BaseBean {
    /**
     * Scores are strings, so parse them before any arithmetic.
     */
    private String totalScore;
    /**
     * subScoreList may be null when absent.
     */
    private List<String> subScoreList;

    public String getTotalScore() {
        return totalScore;
    }

    public List<String> getSubScoreList() {
        return subScoreList;
    }
}
