package com.calsazo.calsazo.model.bean;

/**
 * A tab of a paged list: its code and title.
 */
public class CategoryEntity extends BaseBean {
    private String code;
    private String title;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
