/*
 * Answer result for a single-choice question: the chosen option number, whether it was correct and
 * the correct option number.
 */
package com.calsazo.calsazo.model.bean;

public class ResultBean extends BaseBean {
    private int optionNo;           //单选选择（1-A，2-B）
    private boolean correct;        //单选结果(是否正确)
    /**
     * Defaults to 0 when never set, so check correct before using it.
     */
    private int rightOptionNo;      //答错返回正确答案

    public int getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(int optionNo) {
        this.optionNo = optionNo;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public int getRightOptionNo() {
        return rightOptionNo;
    }

    public void setRightOptionNo(int rightOptionNo) {
        this.rightOptionNo = rightOptionNo;
    }
}
