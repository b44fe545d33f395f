/*
 * Records one answer to a book question: the question id, the list of selected option numbers, an
 * audio URL, a long timeout and a right flag.
 */
package com.calsazo.calsazo.model.bean.questions;

import com.calsazo.calsazo.model.bean.BaseBean;
import java.util.List;

/**
 * A member's answer to a book question.
 */
public class QuestionResultBean extends BaseBean {
    private String questionId;
    /**
     * This is a list rather than a single number, so one answer can hold several selected options,
     * or none when the list is empty.
     */
    private List<Integer> selectedOptions;
    private String audioUrl;
    private long timeout;
    private boolean right;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<Integer> getSelectedOptions() {
        return selectedOptions;
    }

    public void setSelectedOptions(List<Integer> selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    /**
     * The audio URL has a setter only, with no getter, unlike the other fields.
     */
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
