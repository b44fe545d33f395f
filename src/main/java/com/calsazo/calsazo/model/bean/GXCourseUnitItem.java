package com.calsazo.calsazo.model.bean;

/**
 * TODO
 */
public class GXCourseUnitItem extends BaseBean {
}
