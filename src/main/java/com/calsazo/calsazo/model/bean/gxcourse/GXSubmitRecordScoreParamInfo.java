/*
 * Holds a total score and a list of sub-scores, both as strings, with setters only. It has the
 * same score fields as the record submission but no unit or audio.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;
import java.util.List;

/**
 * The scores of a read-aloud recording, as submitted.
 */
public class GXSubmitRecordScoreParamInfo extends BaseBean {
    private String totalScore;
    private List<String> subScoreList;

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setSubScoreList(List<String> subScoreList) {
        this.subScoreList = subScoreList;
    }
}
