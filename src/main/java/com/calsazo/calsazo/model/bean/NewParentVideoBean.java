package com.calsazo.calsazo.model.bean;

/**
 * TODO
 */
public class NewParentVideoBean extends BaseBean {
}
