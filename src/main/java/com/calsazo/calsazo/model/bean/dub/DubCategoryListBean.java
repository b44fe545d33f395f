/*
 * Holds a list of dub categories in a single field, which starts as an empty list.
 */
package com.calsazo.calsazo.model.bean.dub;

import com.calsazo.calsazo.model.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DubCategoryListBean extends BaseBean {

    /**
     * The field starts as an empty ArrayList, so the getter returns a non-null list until the
     * setter is handed null.
     */
    private List<DubCategoryListItem> categoryList = new ArrayList<>();

    public List<DubCategoryListItem> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<DubCategoryListItem> categoryList) {
        this.categoryList = categoryList;
    }
}
