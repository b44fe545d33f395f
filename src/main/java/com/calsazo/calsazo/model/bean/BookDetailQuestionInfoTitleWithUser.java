/*
 * Holds a question's id, its text and its audio address, all read-only.
 */
package com.calsazo.calsazo.model.bean;

/**
 * The question asked about a book.
 */
public class BookDetailQuestionInfoTitleWithUser extends BaseBean {
    private String questionId;
    private String text;
    private String audioUrl;

    public String getQuestionId() {
        return questionId;
    }

    public String getText() {
        return text;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
