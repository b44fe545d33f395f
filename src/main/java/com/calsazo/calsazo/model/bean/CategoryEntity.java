/*
 * Holds a tab's code and title, given in the constructor and never changed, and a selected flag
 * with a setter.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A tab of a paged list: its code and title.
 */
public class CategoryEntity extends BaseBean {
    private int code;
    private String title;
    /**
     * Starts false, because the constructor sets only code and title.
     */
    private boolean selected;

    public CategoryEntity(int code, String title) {
        this.code = code;
        this.title = title;
    }

    public int getCode() {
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
