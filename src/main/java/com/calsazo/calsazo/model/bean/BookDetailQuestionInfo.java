package com.calsazo.calsazo.model.bean;

/**
 * TODO
 */
public class BookDetailQuestionInfo extends BaseBean {
}
