/*
 * Pairs a course id with the play-list items to submit. Both fields have setters but no getters.
 */
package com.calsazo.calsazo.model.bean.gxcourse;

import com.calsazo.calsazo.model.bean.BaseBean;
import com.calsazo.calsazo.model.bean.PlayListItemInfo;
import java.util.List;

/**
 * The play list of a course, as submitted.
 */
public class GXSubmitPlayListParamInfo extends BaseBean {
    private int courseId;
    private List<PlayListItemInfo> unitList;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setUnitList(List<PlayListItemInfo> unitList) {
        this.unitList = unitList;
    }
}
