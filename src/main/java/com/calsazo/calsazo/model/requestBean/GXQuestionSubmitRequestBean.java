package com.calsazo.calsazo.model.requestBean;

import com.calsazo.calsazo.model.bean.gxcourse.GXQuestionResultBean;

import java.util.List;

/**
 * The answers to a course unit's questions, as submitted (sent as JSON).
 */
public class GXQuestionSubmitRequestBean {
    private int unitId;
    /**
     * Kept as passed, so changes the caller makes to the list before it is sent still appear.
     */
    private List<GXQuestionResultBean> answerList;

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setAnswerList(List<GXQuestionResultBean> answerList) {
        this.answerList = answerList;
    }
}
