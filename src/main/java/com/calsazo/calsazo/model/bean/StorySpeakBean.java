/*
 * Carries one story-telling item: its id, a title, an answer audio link and a list of illustration
 * links, each behind a plain getter and setter.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class StorySpeakBean extends BaseBean{
    private String bookStorytellId;

    public String getBookStorytellId() {
        return bookStorytellId;
    }

    public void setBookStorytellId(String bookStorytellId) {
        this.bookStorytellId = bookStorytellId;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String answerAudioUrl;

    public String getAnswerAudioUrl() {
        return answerAudioUrl;
    }

    public void setAnswerAudioUrl(String answerAudioUrl) {
        this.answerAudioUrl = answerAudioUrl;
    }

    /**
     * No list is created by default, so getIllustrationUrlList returns null until the setter runs.
     * The setter stores the given list reference itself, so later changes to that list show
     * through.
     */
    private List<String> illustrationUrlList;

    public List<String> getIllustrationUrlList() {
        return illustrationUrlList;
    }

    public void setIllustrationUrlList(List<String> illustrationUrlList) {
        this.illustrationUrlList = illustrationUrlList;
    }
}
