package com.calsazo.calsazo.model.bean;

/**
 * The stars the member got for a book's questions.
 */
public class QuestionStarsBean extends BaseBean {
}
