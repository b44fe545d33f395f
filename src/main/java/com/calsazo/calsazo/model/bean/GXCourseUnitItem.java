package com.calsazo.calsazo.model.bean;

/**
 * A unit of a course catalog.
 */
public class GXCourseUnitItem extends BaseBean {
}
