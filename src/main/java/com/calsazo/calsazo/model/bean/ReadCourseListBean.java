/*
 * Wraps a list of ReadCourseItem; it starts empty, and the setter stores the caller's list without
 * copying.
 */
package com.calsazo.calsazo.model.bean;

import java.util.ArrayList;
import java.util.List;

public class ReadCourseListBean extends BaseBean {
    private List<ReadCourseItem> courses = new ArrayList<>();

    public List<ReadCourseItem> getCourses() {
        return courses;
    }

    public void setCourses(List<ReadCourseItem> courses) {
        this.courses = courses;
    }
}
