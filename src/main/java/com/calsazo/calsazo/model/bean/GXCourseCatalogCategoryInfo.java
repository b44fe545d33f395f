/*
 * Holds a catalog category's name and a checked flag that has a setter.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A category of a course catalog.
 */
public class GXCourseCatalogCategoryInfo extends BaseBean {
    private String categoryName;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
