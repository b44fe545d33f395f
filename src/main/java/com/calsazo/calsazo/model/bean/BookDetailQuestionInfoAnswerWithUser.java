/*
 * Holds an answer's text, its audio address and length, and its full-size and thumbnail picture
 * lists, all read-only.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

/**
 * An answer to a book's question, with its pictures or audio.
 */
public class BookDetailQuestionInfoAnswerWithUser extends BaseBean {
    private String text;
    private String audioUrl;
    /**
     * A String here, while AnswerInfoBean holds audioLength as an int.
     */
    private String audioLength;
    private List<String> picUrls;
    /**
     * Named picThumbUrls, while AnswerInfoBean names its list thumbPicUrls.
     */
    private List<String> picThumbUrls;

    public String getText() {
        return text;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public List<String> getPicThumbUrls() {
        return picThumbUrls;
    }
}
