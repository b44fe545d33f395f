/*
 * Read-only book question: a String id, its text and an audio link, each null when unset.
 */
package com.calsazo.calsazo.model.bean;

/**
 * A question about a book.
 */
public class QuestionInfoBean extends BaseBean {
    private String questionId;
    private String questionText;
    private String questionAudioUrl;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionAudioUrl() {
        return questionAudioUrl;
    }
}
