package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * A unit of a reading course.
 */
public class ReadCourseUnitDetail extends BaseBean {
    /**
     * Null until filled; the getter returns this list itself.
     */
    private List<ReadCourseUnitDetailSection> sections;

    public List<ReadCourseUnitDetailSection> getSections() {
        return sections;
    }
}
