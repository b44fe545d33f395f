/*
 * Holds one choice question: its id, text, audio and image, option type, finished and correct
 * flags, the option list, and the option the client has selected for submission.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class SelectListItemBean extends BaseBean {

    private String selectId;
    private String questionText;
    private String questionAudio;
    private String questionImage;
    /**
     * An int code with no check, so values outside those listed pass through unchanged.
     */
    private int optionType;    //题目类型1-文字选择题，2-图片选择题）
    /**
     * Defaults to false until setFinished runs.
     */
    private boolean finished;
    /* 提交使用 */
    //是否只有一个答案
    private boolean singleOption;
    //单选，客户端点击选中，提交时用
    private String selectedOptionNo;

    //是否答对
    private boolean correct;
    //选项
    private List<SelectListItemOption> options;

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionAudio() {
        return questionAudio;
    }

    public void setQuestionAudio(String questionAudio) {
        this.questionAudio = questionAudio;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Defaults to false, so an unset item reads as having more than one answer.
     */
    public boolean isSingleOption() {
        return singleOption;
    }

    public void setSingleOption(boolean singleOption) {
        this.singleOption = singleOption;
    }

    /**
     * A string, while ResultBean.optionNo is an int, so matching a submitted choice against a
     * result needs a conversion.
     */
    public String getSelectedOptionNo() {
        return selectedOptionNo;
    }

    public void setSelectedOptionNo(String selectedOptionNo) {
        this.selectedOptionNo = selectedOptionNo;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    /**
     * Null until setOptions runs; the setter keeps the caller's list, so later changes to that
     * list show through this getter.
     */
    public List<SelectListItemOption> getOptions() {
        return options;
    }

    public void setOptions(List<SelectListItemOption> options) {
        this.options = options;
    }

}
