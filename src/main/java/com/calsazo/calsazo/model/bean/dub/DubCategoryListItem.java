/*
 * Pairs a dubbing category's int id with its name; both have getters and setters, so either can be
 * set after creation.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

/**
 * A dubbing category.
 */
public class DubCategoryListItem extends BaseBean {
    private int categoryId;
    private String name;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
