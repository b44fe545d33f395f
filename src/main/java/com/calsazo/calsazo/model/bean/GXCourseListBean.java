/*
 * Wraps a list of course items that starts empty; getCourses returns the stored list, so a
 * caller's edits change it.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class GXCourseListBean extends BaseBean {

    private List<GXCourseListItemBean> courses = new ArrayList<>();

    public List<GXCourseListItemBean> getCourses() {
        return courses;
    }

    public void setCourses(List<GXCourseListItemBean> courses) {
        this.courses = courses;
    }
}
