package com.calsazo.calsazo.model.bean;

/**
 * TODO
 */
public class LitePalNewsBean extends BaseBean {
}
