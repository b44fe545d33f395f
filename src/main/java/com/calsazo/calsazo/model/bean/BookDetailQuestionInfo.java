package com.calsazo.calsazo.model.bean;

/**
 * The question entry of a book's detail.
 */
public class BookDetailQuestionInfo extends BaseBean {
}
