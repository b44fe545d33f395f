/*
 * Records one answer to a course question: the question id, the chosen option number, a duration
 * and a right flag.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * A member's answer to a course question.
 */
public class GXQuestionResultBean extends BaseBean {
    /**
     * The id has a setter but no getter, unlike the other three fields.
     */
    private String questionId;
    private int optionNo;
    private int duration;
    private boolean right;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(int optionNo) {
        this.optionNo = optionNo;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
