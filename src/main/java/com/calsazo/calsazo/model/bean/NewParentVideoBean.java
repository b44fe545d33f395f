package com.calsazo.calsazo.model.bean;

/**
 * The explaining video of a course.
 */
public class NewParentVideoBean extends BaseBean {
}
