package com.calsazo.calsazo.model.bean;

/**
 * TODO
 */
public class QuestionStarsBean extends BaseBean {
}
