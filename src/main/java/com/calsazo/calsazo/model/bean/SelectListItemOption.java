package com.calsazo.calsazo.model.bean;

/**
 * TODO
 */
public class SelectListItemOption extends BaseBean {
}
