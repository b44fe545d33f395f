/*
 * Interest tag with a read-only id and name and two separate mutable flags, checked and selected.
 */
package com.calsazo.calsazo.model.bean;

/**
 * An interest tag.
 */
public class InterestItem extends BaseBean {
    private String tagId;
    private String name;
    private boolean checked;
    private boolean selected;

    public String getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    /**
     * checked and selected are stored independently, so setting one leaves the other unchanged.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
