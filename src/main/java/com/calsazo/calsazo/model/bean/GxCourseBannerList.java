/*
 * Wraps a list of banner items, salePackList, which starts as an empty ArrayList, so
 * getSalePackList is non-null until a setter replaces it.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class GxCourseBannerList extends BaseBean {
    private List<GxCourseBannerListItem> salePackList = new ArrayList<GxCourseBannerListItem>();

    public List<GxCourseBannerListItem> getSalePackList() {
        return salePackList;
    }

    public void setSalePackList(List<GxCourseBannerListItem> salePackList) {
        this.salePackList = salePackList;
    }
}
