/*
 * Combines a book question with its official reply, an answer, the book's id, name, cover and
 * author, and the avatars of users who answered. Alongside those it keeps two view-state fields,
 * playing and ratio, which start as false and 0 and change only through their setters.
 */
package com.calsazo.calsazo.model.bean;

import java.util.List;

public class BookDetailQuestionInfoWithUser extends BaseBean {
    /**
     * The nested question, reply and answer objects are null until set, so check each before
     * reading into it.
     */
    private BookDetailQuestionInfoTitleWithUser question;
    private BookDetailQuestionInfoOfficialReplyWithUser officialReply;
    /**
     * A String id here, while BookInfo keeps bookId as an int, so moving ids between the two needs
     * a conversion.
     */
    private String bookId;
    private String name;
    private String faceThumbUrl;
    private String author;
    private BookDetailQuestionInfoAnswerWithUser answer;
    /**
     * Bare int with no checks; stored as received.
     */
    private int answerType;
    //截至目前回答问题的用户头像
    private List<String> answerAvatars;

    /**
     * Explicit defaults: playing starts false and ratio 0f, and setRatio stores any float without
     * clamping.
     */
    private boolean playing = false;
    private float ratio = 0;

    public BookDetailQuestionInfoTitleWithUser getQuestion() {
        return question;
    }

    public void setQuestion(BookDetailQuestionInfoTitleWithUser question) {
        this.question = question;
    }

    public BookDetailQuestionInfoOfficialReplyWithUser getOfficialReply() {
        return officialReply;
    }

    public void setOfficialReply(BookDetailQuestionInfoOfficialReplyWithUser officialReply) {
        this.officialReply = officialReply;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceThumbUrl() {
        return faceThumbUrl;
    }

    public void setFaceThumbUrl(String faceThumbUrl) {
        this.faceThumbUrl = faceThumbUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public BookDetailQuestionInfoAnswerWithUser getAnswer() {
        return answer;
    }

    public void setAnswer(BookDetailQuestionInfoAnswerWithUser answer) {
        this.answer = answer;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    /**
     * The field is not initialised, so this returns null rather than an empty list until
     * setAnswerAvatars is called.
     */
    public List<String> getAnswerAvatars() {
        return answerAvatars;
    }

    public void setAnswerAvatars(List<String> answerAvatars) {
        this.answerAvatars = answerAvatars;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
