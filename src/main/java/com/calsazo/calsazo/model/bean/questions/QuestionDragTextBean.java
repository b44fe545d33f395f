/*
 * One piece of text in a drag question with its int position. Both fields have getters and
 * setters, so callers can reassign the position after building the item.
 */
package com.calsazo.calsazo.model.bean.questions;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * A text of a drag question.
 */
public class QuestionDragTextBean extends BaseBean {
    private String selection;
    private int position;

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
