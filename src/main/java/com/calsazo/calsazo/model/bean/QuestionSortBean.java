/*
 * Mutable item of a sort question: its number, its text and a canMove flag.
 */
package com.calsazo.calsazo.model.bean;

/**
 * An item of a sort question.
 */
public class QuestionSortBean extends BaseBean {
    private int questionNum;
    private String content;
    /**
     * canMove starts false, so a new item reports that it cannot move until setCanMove(true) is
     * called.
     */
    private boolean canMove;

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }
}
