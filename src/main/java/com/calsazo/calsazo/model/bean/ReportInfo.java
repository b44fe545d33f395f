package com.calsazo.calsazo.model.bean;

/**
 * TODO
 */
public class ReportInfo extends BaseBean {
}
