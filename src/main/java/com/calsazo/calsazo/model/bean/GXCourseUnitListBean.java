/*
 * Wraps a list of course unit items that starts as an empty ArrayList, so getUnits is non-null
 * until setUnits replaces it.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class GXCourseUnitListBean extends BaseBean {
    private List<GXCourseUnitItem> units = new ArrayList<>();

    public List<GXCourseUnitItem> getUnits() {
        return units;
    }

    public void setUnits(List<GXCourseUnitItem> units) {
        this.units = units;
    }
}
