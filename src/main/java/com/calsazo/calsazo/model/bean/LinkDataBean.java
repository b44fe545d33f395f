/*
 * Mutable item of a connect-the-lines question: its text, a column number and q_num, all set
 * freely with no range checks.
 */
package com.calsazo.calsazo.model.bean;

/**
 * An item of a connect-the-lines question.
 */
public class LinkDataBean extends BaseBean {
    private String content;
    /**
     * Both int fields read 0 until they are set.
     */
    private int col;
    private int q_num;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getQ_num() {
        return q_num;
    }

    public void setQ_num(int q_num) {
        this.q_num = q_num;
    }
}
