/*
 * One image of a drag-to-sort question: an image URL plus an int type, both settable. This class
 * gives no meaning to the type values.
 */
package com.calsazo.calsazo.model.bean.questions;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * An image of a drag-to-sort question.
 */
public class QuestionDragSortBean extends BaseBean {
    private String imgUrl;
    private int type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
