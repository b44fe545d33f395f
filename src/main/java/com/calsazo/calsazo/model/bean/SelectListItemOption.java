package com.calsazo.calsazo.model.bean;

/**
 * An option of a select list item.
 */
public class SelectListItemOption extends BaseBean {
}
